/*
 * Defers a call that takes an ad type and an exception until invoke runs. Kind 0 passes both to
 * room.a_2's b and any other kind to its a, and invoke returns that call's result as is. Both
 * values are captured at construction, so the exception passed is always the one given then.
 */
package caldedex.stats.callbacks;

import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType;

import kotlin.jvm.functions.Function0;

// Supplies an error message for the given ad type, chosen by kind.
public final class AdTypeErrorStatsSupplier implements Function0 {
    public final int kind;
    public final AdType adType;
    public final Exception exception;

    public AdTypeErrorStatsSupplier(AdType adType, Exception exception, int kind) {
        this.kind = kind;
        this.adType = adType;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.b(this.adType, this.exception);
            default:
                return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.a(this.adType, this.exception);
        }
    }
}
