/*
 * Redraws one view of a stored ranking list each time Compose invokes it with a Composer and an
 * int. Variant 0 passes the list to AssetLeaderboardRankingList, 1 passes it to
 * AssetLeaderboardTop3, and any other value passes it to AssetLeaderboardRest. The same ArrayList
 * is handed over on every call, and the changed mask has its lowest bit set before
 * updateChangedFlags.
 */
package com.galvibex.android.app.compose.view.assetLeaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssetLeaderboardRankingsLambda implements Function2 {
    public final int variant;
    public final int changed;
    /**
     * A raw ArrayList held by reference; every call passes this same list, so later changes to it
     * are seen by the next call.
     */
    public final ArrayList rankings;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched explicitly; 2, negatives and anything else reach
        // AssetLeaderboardRest.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardRankingList(this.rankings, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardTop3(this.rankings, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardRest(this.rankings, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is list, changed mask, variant; (list, 0, 1) calls AssetLeaderboardTop3 with
     * mask 1.
     */
    public AssetLeaderboardRankingsLambda(ArrayList arrayList, int i, int i2) {
        this.variant = i2;
        this.rankings = arrayList;
        this.changed = i;
    }
}
