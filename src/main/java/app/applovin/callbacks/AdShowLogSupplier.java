/*
 * Lazily produces a value about one AppLovin ad when invoke runs, with the kind fixed at
 * construction picking among ten branches. Kind 0 builds a show-and-render string from the ad's
 * zone id and type. Kinds 1 to 8 hand the ad to methods under c and e, and any other kind goes to
 * e.c's a.
 */
package app.applovin.callbacks;

import com.applovin.sdk.AppLovinAd;
import com.drabenex.caldedex.mediation.applovin.internal.O;

import kotlin.jvm.functions.Function0;

public final class AdShowLogSupplier implements Function0 {
    public final int kind;
    public final AppLovinAd ad;

    public AdShowLogSupplier(AppLovinAd appLovinAd, int kind) {
        this.kind = kind;
        this.ad = appLovinAd;
    }

    @Override
    public final Object invoke() {
        AppLovinAd appLovinAd = this.ad;
        // For kind 0 the zone id and the type's string form follow their labels, so a null zone id
        // prints as "null". The ad itself must be non-null, since getZoneId is called on it
        // directly.
        switch (this.kind) {
            case 0:
                O zoneRegistry = com.drabenex.caldedex.mediation.applovin.internal.c.i;
                return "showAndRender zoneId: " + appLovinAd.getZoneId() + " type: " + appLovinAd.getType();
            case 1:
                return com.drabenex.caldedex.mediation.applovin.internal.c.a_2.a(appLovinAd);
            case 2:
                return com.drabenex.caldedex.mediation.applovin.internal.c.b.c(appLovinAd);
            case 3:
                return com.drabenex.caldedex.mediation.applovin.internal.c.b.b(appLovinAd);
            case 4:
                return com.drabenex.caldedex.mediation.applovin.internal.c.b.a(appLovinAd);
            // Kinds 5 to 8 read the same ad field again into a fresh local, so they pass exactly
            // the object held in appLovinAd above.
            case 5:
                final AppLovinAd appLovinAd2 = this.ad;
                return com.drabenex.caldedex.mediation.applovin.internal.e.a_2.a(appLovinAd2);
            case 6:
                final AppLovinAd appLovinAd3 = this.ad;
                return com.drabenex.caldedex.mediation.applovin.internal.e.b.a(appLovinAd3);
            case 7:
                final AppLovinAd appLovinAd4 = this.ad;
                return com.drabenex.caldedex.mediation.applovin.internal.e.b.c(appLovinAd4);
            case 8:
                final AppLovinAd appLovinAd5 = this.ad;
                return com.drabenex.caldedex.mediation.applovin.internal.e.b.b(appLovinAd5);
            default:
                final AppLovinAd appLovinAd6 = this.ad;
                return com.drabenex.caldedex.mediation.applovin.internal.e.c.a(appLovinAd6);
        }
    }
}
