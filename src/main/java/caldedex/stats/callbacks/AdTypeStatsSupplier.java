/*
 * Same dispatch as AdTypeErrorStatsSupplier but with only the ad type: on invoke, kind 0 calls
 * room.a_2's one-argument b and any other kind its one-argument a, returning the result. Those
 * overloads differ from the two-argument ones by parameter count alone.
 */
package caldedex.stats.callbacks;

import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType;

import kotlin.jvm.functions.Function0;

// Supplies a message for the given ad type, chosen by kind.
public final class AdTypeStatsSupplier implements Function0 {
    public final int kind;
    public final AdType adType;

    public AdTypeStatsSupplier(AdType adType, int kind) {
        this.kind = kind;
        this.adType = adType;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.b(this.adType);
            default:
                return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.a(this.adType);
        }
    }
}
