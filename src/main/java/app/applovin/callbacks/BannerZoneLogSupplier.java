/*
 * Builds, on invoke, a banner lifecycle message naming the zone read from the banner's a.a field:
 * kind 0 gives the loaded text and any other kind the destroy text.
 */
package app.applovin.callbacks;

import kotlin.jvm.functions.Function0;

public final class BannerZoneLogSupplier implements Function0 {
    public final int kind;
    public final com.drabenex.caldedex.mediation.applovin.internal.b banner;

    public BannerZoneLogSupplier(com.drabenex.caldedex.mediation.applovin.internal.b banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null banner throws here from getClass before the field chain is read.
                this.banner.getClass();
                return "Banner onLoaded zoneId: " + this.banner.a.a;
            default:
                this.banner.getClass();
                return "Banner onDestroy zoneId: " + this.banner.a.a;
        }
    }
}
