/*
 * Wraps a call to one of two composables as a Kotlin function taking a Composer and an Integer, so
 * it can be run again later with the values it captured. The constructor used fixes kind, and kind
 * fixes what the four fields mean: kind 0 renders LuckyGameDailyStreak for a HomeActivity, and
 * kind 1 renders CommonGames for a Function0.
 */
package com.galvibex.android.app.compose.view.lucky_game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.compose.view.game.common.CommonGamesComposablesKt;
import com.galvibex.android.app.ui.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LuckyGameComposableLambda implements Function2 {
    public final int kind;
    public final int first;
    public final int second;
    /**
     * Typed as Object because it holds a HomeActivity for kind 0 and a Function0 for kind 1.
     * Invoke casts it by kind, and only the constructors keep the two in step.
     */
    public final Object target;
    public final int third;

    public LuckyGameComposableLambda(int first, int second, HomeActivity target, int third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.target = target;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                LuckyGameDailyStreakKt.LuckyGameDailyStreak(this.first, this.second, (HomeActivity) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.third | 1));
                return Unit.INSTANCE;
            default:
                // For kind 1, second is the changed mask that gets its lowest bit set, and third
                // is passed through unchanged as the final argument.
                CommonGamesComposablesKt.CommonGames((Function0) this.target, this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.second | 1), this.third);
                return Unit.INSTANCE;
        }
    }

    public LuckyGameComposableLambda(Function0 target, int first, int second, int third) {
        this.kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
