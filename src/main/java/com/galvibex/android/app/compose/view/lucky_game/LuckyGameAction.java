/*
 * Turns a fixed action code into a no-argument Kotlin function that opens one of several sheets or
 * actions on the home activity. The code and the activity are captured once in the constructor.
 * Each call to invoke switches on the code and does one of two things. It either shows a
 * StreakBottomSheetFragment with a callback built from the activity, or it delegates to a helper
 * in LeftIconsViewKt or RightIconsComposeViewKt and returns whatever that helper returns.
 */
package com.galvibex.android.app.compose.view.lucky_game;

import com.galvibex.android.app.ui.activity.HomeActivity;
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment;
import com.galvibex.android.app.view.play.LeftIconsViewKt;
import com.galvibex.android.app.view.play.RightIconsComposeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LuckyGameAction implements Function0 {
    public final int kind;
    public final HomeActivity activity;

    public LuckyGameAction(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 6 each pick their own branch. Any other value, negative ones included, falls
        // through to the piggy bank sheet, so an unexpected code still opens something instead of
        // failing.
        switch (this.kind) {
            case 0:
                StreakBottomSheetFragment.Companion companion = StreakBottomSheetFragment.Companion;
                HomeActivity homeActivity = this.activity;
                companion.show(homeActivity, new LuckyGameDailyStreakKt$LuckyGameDailyStreak$1$1$1(homeActivity));
                return Unit.INSTANCE;
            case 1:
                StreakBottomSheetFragment.Companion companion2 = StreakBottomSheetFragment.Companion;
                HomeActivity homeActivity2 = this.activity;
                companion2.show(homeActivity2, new LuckyGameFreeSpinsKt$LuckyGameFreeSpins$1$1$1(homeActivity2));
                return Unit.INSTANCE;
            case 2:
                return LeftIconsViewKt.showSquadSheet(this.activity);
            case 3:
                return LeftIconsViewKt.showLottoListSheet(this.activity);
            case 4:
                return LeftIconsViewKt.showClaimingSheet(this.activity);
            case 5:
                return LeftIconsViewKt.showStreakSheet(this.activity);
            case 6:
                return LeftIconsViewKt.triggerActivityM(this.activity);
            default:
                return RightIconsComposeViewKt.showPiggyBankSheet(this.activity);
        }
    }
}
