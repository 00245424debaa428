/*
 * Re-runs one of two leaderboard composables for a stored AssetLeaderboard each time Compose
 * invokes it with a Composer and an int. The variant set at construction picks the target: 0 and 1
 * both redraw AssetLeaderboardDistribution, and any other value redraws AssetLeaderboardMyRanking.
 * The leaderboard and the changed mask are fixed at construction and read again on every call.
 */
package com.galvibex.android.app.compose.view.assetLeaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssetLeaderboardDetailLambda implements Function2 {
    /**
     * Set by the constructor's last argument; 0 and 1 lead to the same call, so behaviour changes
     * only for values other than 0 and 1.
     */
    public final int variant;
    public final int changed;
    public final AssetLeaderboard leaderboard;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The int argument is unboxed and dropped; the stored mask, with its lowest bit
                // set, is what reaches the composable.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardDistribution(this.leaderboard, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardDistribution(this.leaderboard, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardMyRanking(this.leaderboard, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from field order: the second argument is the changed mask and the
     * third the variant, so (board, 6, 2) draws AssetLeaderboardMyRanking with mask 7 going into
     * updateChangedFlags.
     */
    public AssetLeaderboardDetailLambda(AssetLeaderboard assetLeaderboard, int i, int i2) {
        this.variant = i2;
        this.leaderboard = assetLeaderboard;
        this.changed = i;
    }
}
