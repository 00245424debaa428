/*
 * Lazily yields a value about a banner and an AppLovin ad when invoke runs, with the kind chosen
 * at construction. Kind 0 builds a click message from the ad's zone id. Kinds 1 to 3 pass both
 * objects to methods on b$a, and any other kind passes them to b$b's a.
 */
package app.applovin.callbacks;

import com.applovin.sdk.AppLovinAd;
import com.drabenex.caldedex.mediation.applovin.internal.b$a;
import com.drabenex.caldedex.mediation.applovin.internal.b$b;

import kotlin.jvm.functions.Function0;

public final class BannerAdLogSupplier implements Function0 {
    public final int kind;
    public final AppLovinAd ad;
    public final com.drabenex.caldedex.mediation.applovin.internal.b banner;

    public BannerAdLogSupplier(com.drabenex.caldedex.mediation.applovin.internal.b banner, AppLovinAd appLovinAd, int kind) {
        this.kind = kind;
        this.banner = banner;
        this.ad = appLovinAd;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException when banner is null, so a null banner fails
                // here even though the message reads only the ad.
                this.banner.getClass();
                return "Banner onClicked zoneId: " + this.ad.getZoneId();
            case 1:
                return b$a.b(this.banner, this.ad);
            case 2:
                return b$a.c(this.banner, this.ad);
            case 3:
                return b$a.a(this.banner, this.ad);
            default:
                final AppLovinAd appLovinAd = this.ad;
                return b$b.a(this.banner, appLovinAd);
        }
    }
}
