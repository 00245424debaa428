/*
 * Redraws one of three unrelated composables from three Object slots and three ints, with the
 * variant fixed by the constructor that built the instance. The first constructor gives variant 0
 * for HowToWinRow, the second gives 1 for LuckyGameContent, and the third gives 2 for
 * recomposeRightIconsView. Each branch casts the slots back to the types its constructor accepted,
 * so the pairing holds by construction. Variants 0 and 1 set the mask's lowest bit before
 * updateChangedFlags, while variant 2 hands over the raw mask and the incoming int.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.compose.view.lucky_game.LuckyGameContentKt;
import com.galvibex.android.app.model.PiggyBankSettings;
import com.galvibex.android.app.model.VirtualToken;
import com.galvibex.android.app.model.luckyGame.LuckyGame;
import com.galvibex.android.app.ui.activity.HomeActivity;
import com.galvibex.android.app.view.play.RightIconsComposeViewKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MixedContentLambda implements Function2 {
    public final int variant;
    /**
     * An int whose role varies by variant; in every variant it is the first int passed to the
     * target.
     */
    public final int count;
    public final int changed;
    /**
     * The second int passed to each target; in variant 2 it comes just before the raw changed
     * mask.
     */
    public final int extra;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.third;
                int i = this.extra;
                HowToWinCashBottomSheetKt.HowToWinRow(this.count, (String) this.first, (String) this.second, function0, i, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LuckyGameContentKt.LuckyGameContent((LuckyGame) this.first, (VirtualToken) this.second, this.count, this.extra, (HomeActivity) this.third, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one neither adjusts the mask nor drops the int
                // argument; both go to recomposeRightIconsView, and its result is returned as is.
                return RightIconsComposeViewKt.recomposeRightIconsView((HomeActivity) this.first, (PiggyBankSettings) this.second, this.count, (ArrayList) this.third, this.extra, this.changed, (Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * The two Strings and then the handler go to HowToWinRow in slot order first, second, third;
     * (3, a, b, f, 0, 4) passes 3 as the leading int and mask 5 into updateChangedFlags.
     */
    public MixedContentLambda(int i, String str, String str2, Function0 function0, int i2, int i3) {
        this.variant = 0;
        this.count = i;
        this.first = str;
        this.second = str2;
        this.third = function0;
        this.extra = i2;
        this.changed = i3;
    }

    /**
     * The HomeActivity sits in the third slot here but in the first slot for variant 2, so the
     * casts in each branch must follow their own constructor.
     */
    public MixedContentLambda(LuckyGame luckyGame, VirtualToken virtualToken, int i, int i2, HomeActivity homeActivity, int i3) {
        this.variant = 1;
        this.first = luckyGame;
        this.second = virtualToken;
        this.count = i;
        this.extra = i2;
        this.third = homeActivity;
        this.changed = i3;
    }

    public MixedContentLambda(HomeActivity homeActivity, PiggyBankSettings piggyBankSettings, int i, ArrayList arrayList, int i2, int i3) {
        this.variant = 2;
        this.first = homeActivity;
        this.second = piggyBankSettings;
        this.count = i;
        this.third = arrayList;
        this.extra = i2;
        this.changed = i3;
    }
}
