/*
 * Restarts either the where-to-win cash screen or the rating star icon, and the constructor used
 * fixes which one. param holds a Function0 for the cash screen and a Modifier for the star icon,
 * and invoke casts it back by kind.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.compose.view.rating.RatingBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhereToWinContent implements Function2 {
    // 0 restarts the cash screen, anything else the rating star icon.
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final Object param;
    public final int changed;

    /**
     * Builds the cash-screen form: kind is fixed at 0 and param keeps the second Function0.
     */
    public WhereToWinContent(Function0 onClick, Function0 param, boolean enabled, int changed) {
        kind = 0;
        this.onClick = onClick;
        this.param = param;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Builds the star-icon form: kind is fixed at 1 and param keeps the Modifier, which is what
     * the default branch casts it to.
     */
    public WhereToWinContent(Modifier modifier, Function0 onClick, boolean enabled, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.param = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Only the first constructor stores a Function0 in param, and that constructor
                    // is also the only one that sets kind to 0.
                    Function0 param = (Function0) this.param;
                    boolean enabled = this.enabled;
                    WhereToWinCashScreenKt.WhereToWinCashScreen(this.onClick, param, enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0 onClick = this.onClick;
                    // The star icon takes Modifier, onClick and enabled in that order, unlike the
                    // cash screen, which takes onClick first.
                    RatingBottomSheetKt.StarIcon((Modifier) this.param, onClick, this.enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
