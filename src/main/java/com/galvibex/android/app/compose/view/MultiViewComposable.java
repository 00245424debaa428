/*
 * Defers one of eleven composable calls so Compose can run it again with a Composer. caseIndex,
 * set from the constructor's last argument, picks the target in invoke, and arg0 and arg1 hold
 * that target's two inputs. The casts in each branch set what the args must be, and invoke throws
 * ClassCastException if they hold other types. Ten branches rebuild the changed flags from the
 * saved ones and return Unit; case 9 differs on both counts.
 */
package com.galvibex.android.app.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import com.galvibex.android.app.common.Level;
import com.galvibex.android.app.compose.view.common.ClaimingRewardViewKt;
import com.galvibex.android.app.compose.view.draw.DrawUnderLuckyMultiplierKt;
import com.galvibex.android.app.compose.view.game.GameMiniMissionsKt;
import com.galvibex.android.app.compose.view.game.OutOfLIvesDialogKt;
import com.galvibex.android.app.compose.view.mining.MiningVillageKt;
import com.galvibex.android.app.compose.view.signpost.SignpostDialogKt;
import com.galvibex.android.app.compose.view.streak.SaveStreakDialogKt;
import com.galvibex.android.app.model.Draw;
import com.galvibex.android.app.model.Lives;
import com.galvibex.android.app.model.MiniMissions;
import com.galvibex.android.app.model.Streak;
import com.galvibex.android.app.model.VirtualToken;
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard;
import com.galvibex.android.app.model.mining.MiningUpgrade;
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment;
import com.galvibex.android.app.ui.fragment.dialog.OutOfLivesDialogFragment$setWidgets$1$1$1;
import com.galvibex.android.app.view.game.Match3GameDialogsView$setSaveStreak$1$1$1;
import com.galvibex.android.app.view.play.TicketMultiplierViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiViewComposable implements Function2 {
    public final int caseIndex;
    public final Object arg0;
    public final Object arg1;
    public final int flags;

    /**
     * i is the saved changed flags and i2 the case. For example, new MultiViewComposable(token,
     * Modifier.Companion, 0, 1) lands in case 1 and calls ClaimingRewardView for that token.
     */
    public MultiViewComposable(Object arg0, Object arg1, int i, int i2) {
        this.caseIndex = i2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int index = this.caseIndex;
        Composer composer = (Composer) p0;
        Integer num = (Integer) p1;
        switch (index) {
            case 0: // HowStreakWorksBottomSheet
                num.intValue();
                // Every branch except case 9 sets the lowest bit of the flags before
                // updateChangedFlags, so saved flags 6 become 7 first.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HowStreakWorksBottomSheetKt.HowStreakWorksBottomSheet((Function0) this.arg0, (Function0) this.arg1, composer, $dirty);
                return Unit.INSTANCE;
            case 1: // ClaimingRewardView
                num.intValue();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 1 casts arg1 to Modifier.Companion, so only the bare companion modifier is
                // accepted there, not a chained Modifier.
                ClaimingRewardViewKt.ClaimingRewardView((VirtualToken) this.arg0, (Modifier.Companion) this.arg1, composer, $dirty2);
                return Unit.INSTANCE;
            case 2: // MiniMissionProgressBar
                num.intValue();
                int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // In cases 2, 6 and 7 the modifier is arg0, while cases 1, 4 and 5 expect it in
                // arg1. Build the instance with the order that the chosen case casts to.
                GameMiniMissionsKt.MiniMissionProgressBar((Modifier) this.arg0, (MiniMissions) this.arg1, composer, $dirty3);
                return Unit.INSTANCE;
            case 3: // OutOfLivesDialog
                num.intValue();
                int $dirty4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OutOfLIvesDialogKt.OutOfLivesDialog((Lives) this.arg0, (OutOfLivesDialogFragment$setWidgets$1$1$1) this.arg1, composer, $dirty4);
                return Unit.INSTANCE;
            case 4: // MiningVillageUpgrade
                num.intValue();
                int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MiningVillageKt.MiningVillageUpgrade((MiningCustomBottomSheetFragment.Callback) this.arg0, (Modifier) this.arg1, composer, $dirty5);
                return Unit.INSTANCE;
            case 5: // playSmoke
                num.intValue();
                int $dirty6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MiningVillageKt.playSmoke((MiningUpgrade) this.arg0, (Modifier) this.arg1, composer, $dirty6);
                return Unit.INSTANCE;
            case 6: // luckyDrawOnboardingContent
                num.intValue();
                int $dirty7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SignpostDialogKt.luckyDrawOnboardingContent((Modifier) this.arg0, (Draw) this.arg1, composer, $dirty7);
                return Unit.INSTANCE;
            case 7: // LeaderboardOnboardingContent
                num.intValue();
                int $dirty8 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SignpostDialogKt.LeaderboardOnboardingContent((Modifier) this.arg0, (AssetLeaderboard) this.arg1, composer, $dirty8);
                return Unit.INSTANCE;
            case 8: // SaveStreakDialog
                num.intValue();
                int $dirty9 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Match3GameDialogsView$setSaveStreak$1$1$1 listener = (Match3GameDialogsView$setSaveStreak$1$1$1) this.arg1;
                SaveStreakDialogKt.SaveStreakDialog((Streak) this.arg0, listener, composer, $dirty9);
                return Unit.INSTANCE;
            case 9: // contentLambda
                // Case 9 passes the incoming Integer as the changed flags and hands the saved
                // flags to contentLambda as a plain int, with no bit set. Whatever contentLambda
                // returns is returned instead of Unit.
                int $changed = num.intValue();
                FragmentActivity fragmentActivity = (FragmentActivity) this.arg1;
                int i = this.flags;
                Level level = (Level) this.arg0;
                return TicketMultiplierViewKt.contentLambda(level, fragmentActivity, i, composer, $changed);
            // Any caseIndex other than 0 to 9 lands here, with both args treated as virtual
            // tokens.
            default: // DrawUnderLuckyMultiplier
                num.intValue();
                int $dirty10 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DrawUnderLuckyMultiplierKt.DrawUnderLuckyMultiplier((VirtualToken) this.arg0, (VirtualToken) this.arg1, composer, $dirty10);
                return Unit.INSTANCE;
        }
    }
}
