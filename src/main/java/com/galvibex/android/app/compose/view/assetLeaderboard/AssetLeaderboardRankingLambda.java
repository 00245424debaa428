/*
 * Calls AssetLeaderboardTop again with the stored ranking and Modifier each time Compose invokes
 * it with a Composer and an int. Both switch branches are identical, so the variant stored at
 * construction has no effect on what is drawn.
 */
package com.galvibex.android.app.compose.view.assetLeaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.client.rpc.response.AssetLeaderboardRanking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssetLeaderboardRankingLambda implements Function2 {
    /**
     * Any value, 0 or otherwise, ends in the same AssetLeaderboardTop call.
     */
    public final int variant;
    public final int changed;
    public final AssetLeaderboardRanking ranking;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The ranking and modifier are the same objects given to the constructor, so their
                // state at call time, not at construction, is what gets drawn.
                AssetLeaderboardKt.AssetLeaderboardTop(this.ranking, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardTop(this.ranking, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last two ints are the changed mask and then the variant; for example, (r, m, 4, 0)
     * passes mask 5 into updateChangedFlags.
     */
    public AssetLeaderboardRankingLambda(AssetLeaderboardRanking assetLeaderboardRanking, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.ranking = assetLeaderboardRanking;
        this.modifier = modifier;
        this.changed = i;
    }
}
