/*
 * Defers building a value from an ad and a map of extras until invoke is called, so the work runs
 * only when a caller asks for it. The kind given at construction picks which of three methods
 * reached through e.c receives the ad and map, and because the fields are final, each instance
 * always uses the same one.
 */
package app.applovin.callbacks;

import com.applovin.sdk.AppLovinAd;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AdExtrasLogSupplier implements Function0 {
    public final int kind;
    public final AppLovinAd ad;
    public final Map extras;

    public AdExtrasLogSupplier(AppLovinAd appLovinAd, Map map, int kind) {
        this.kind = kind;
        this.ad = appLovinAd;
        this.extras = map;
    }

    @Override
    public final Object invoke() {
        // Kind 0 maps to b and 1 to a; every other value, including negatives, falls through to c.
        switch (this.kind) {
            case 0:
                final AppLovinAd appLovinAd = this.ad;
                final Map map = this.extras;
                return com.drabenex.caldedex.mediation.applovin.internal.e.c.b(appLovinAd, map);
            case 1:
                final AppLovinAd appLovinAd2 = this.ad;
                final Map map2 = this.extras;
                return com.drabenex.caldedex.mediation.applovin.internal.e.c.a(appLovinAd2, map2);
            default:
                final AppLovinAd appLovinAd3 = this.ad;
                final Map map3 = this.extras;
                return com.drabenex.caldedex.mediation.applovin.internal.e.c.c(appLovinAd3, map3);
        }
    }
}
