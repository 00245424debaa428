/*
 * Redraws one of eleven argument-free composables, chosen by a stored variant, each time Compose
 * invokes it with a Composer and an int. Only the changed mask is carried, so every target needs
 * no data: the empty leaderboard and lucky-game states, the four tooltip arrows, and the previews.
 * Each branch sets the mask's lowest bit, passes it through updateChangedFlags and returns Unit.
 */
package com.galvibex.android.app.compose.view.assetLeaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.compose.view.common.TooltipKt;
import com.galvibex.android.app.compose.view.lucky_game.NoLuckyGameKt;
import com.galvibex.android.app.view.button.PlayButtonViewKt;
import com.galvibex.android.app.view.common.ClaimingViewKt;
import com.galvibex.android.app.view.play.LeftIconsViewKt;
import com.galvibex.android.app.view.play.RightIconsComposeViewKt;
import com.galvibex.android.app.view.play.TicketMultiplierViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssetLeaderboardEmptyLambda implements Function2 {
    /**
     * Any value outside 0 to 9, including negatives, falls to the default branch and draws
     * TicketMultiplierPreview.
     */
    public final int variant;
    /**
     * The changed mask the composable received, kept so the re-call can pass it back.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 5 are empty states and tooltip arrows; 6 and above, and negative values,
        // the previews of the Play tab's views.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 0 to 5 unbox the int argument first but, like the later cases, never use
                // its value.
                NoAssetLeaderboardKt.NoAssetLeaderboard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 1 to 4 differ only in which TooltipKt arrow function they call.
                TooltipKt.TooltipArrowTop(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                TooltipKt.TooltipArrowBottom(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                TooltipKt.TooltipArrowRight(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                TooltipKt.TooltipArrowLeft(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                NoLuckyGameKt.NoLuckyGame(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // From here on the int argument is not read at all, so a non-Number there does not
                // throw a ClassCastException as it would in cases 0 to 5.
                PlayButtonViewKt.PlayButtonPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ClaimingViewKt.ClaimingViewPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                LeftIconsViewKt.LeftIconsViewPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                RightIconsComposeViewKt.RightIconsViewPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TicketMultiplierViewKt.TicketMultiplierPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The changed mask comes first and the variant second, so new AssetLeaderboardEmptyLambda(0,
     * 3) draws TooltipArrowRight with mask 1 going into updateChangedFlags.
     */
    public AssetLeaderboardEmptyLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }
}
