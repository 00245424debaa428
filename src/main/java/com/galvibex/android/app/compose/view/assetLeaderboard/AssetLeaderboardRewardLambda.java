/*
 * Redraws one of four composables from a single stored value whose expected type depends on the
 * variant. Variant 0 casts the value to AssetLeaderboardRanking for AssetLeaderboard, 1 to Reward
 * for AssetLeaderboardRewardRow, 2 to String for TooltipContent, and any other value to LuckyGame
 * for LuckyGamePrizePool. Nothing checks the pairing at construction, so a value of the wrong type
 * fails with a ClassCastException only when Compose invokes the lambda.
 */
package com.galvibex.android.app.compose.view.assetLeaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.client.rpc.response.AssetLeaderboardRanking;
import com.galvibex.android.app.compose.view.common.TooltipKt;
import com.galvibex.android.app.compose.view.lucky_game.LuckyGamePrizePoolKt;
import com.galvibex.android.app.model.assetLeaderboard.Reward;
import com.galvibex.android.app.model.luckyGame.LuckyGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssetLeaderboardRewardLambda implements Function2 {
    public final int variant;
    public final int changed;
    /**
     * Held as Object and cast in each branch; its runtime type must match the cast of the chosen
     * variant.
     */
    public final Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboard((AssetLeaderboardRanking) this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetLeaderboardKt.AssetLeaderboardRewardRow((Reward) this.value, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // A null value passes this cast, or any of the others, and reaches the composable
                // as null.
                TooltipKt.TooltipContent((String) this.value, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LuckyGamePrizePoolKt.LuckyGamePrizePool((LuckyGame) this.value, composer4, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Order is value, changed mask, variant: (reward, 2, 1) draws AssetLeaderboardRewardRow with
     * mask 3 going into updateChangedFlags.
     */
    public AssetLeaderboardRewardLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.value = obj;
        this.changed = i;
    }
}
