/*
 * Binds a g instance from the impressiontracking package and a mode as a no-argument Kotlin
 * function. invoke returns g.b of that instance for mode 0 and g.a for every other mode.
 */
package app.tracking;

import com.drabenex.caldedex.core.domain.banner.impressiontracking.g;

import kotlin.jvm.functions.Function0;

public final class ImpressionSettingsSupplier implements Function0 {

    public final int mode;
    public final g trackerState;

    public ImpressionSettingsSupplier(g impressionTrackingHelper, int i) {
        this.mode = i;
        this.trackerState = impressionTrackingHelper;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return g.b(this.trackerState);
            default:
                return g.a(this.trackerState);
        }
    }
}
