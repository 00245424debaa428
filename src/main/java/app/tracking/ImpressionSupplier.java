/*
 * Binds a c instance from the impressiontracking package and a mode as a no-argument Kotlin
 * function. invoke returns c.a of the instance for mode 0 and c.b for any other mode.
 */
package app.tracking;

import com.drabenex.caldedex.core.domain.banner.impressiontracking.c;

import kotlin.jvm.functions.Function0;

public final class ImpressionSupplier implements Function0 {

    public final int mode;
    public final c tracker;

    public ImpressionSupplier(c bannerViewabilityImpressionTracker, int i) {
        this.mode = i;
        this.tracker = bannerViewabilityImpressionTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return c.a(this.tracker);
            default:
                return c.b(this.tracker);
        }
    }
}
