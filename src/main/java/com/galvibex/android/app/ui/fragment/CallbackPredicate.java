/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. The integer variant picks which of
 * three static matchesPredicate helpers gets the wrapped function and the tested object, and the
 * predicate returns whatever that helper returns.
 */
package com.galvibex.android.app.ui.fragment;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CallbackPredicate implements Predicate {
    /**
     * Picks the helper in test. 0 and 1 each have their own helper, and every other value,
     * negatives included, falls to the third.
     */
    public final int variant;
    public final Function1 function;

    public CallbackPredicate(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.variant;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return NewGameFragment$progressDialogCallback$1$onContinueClicked$1$1$1.matchesPredicate((androidx.savedstate.serialization.a_2) function1, obj);
            case 1:
                return NewGameFragment$progressDialogCallback$1$onContinueClicked$2$1$1.matchesPredicate((androidx.savedstate.serialization.a_2) function1, obj);
            default:
                return NewGameFragment$progressDialogCallback$1$onContinueClicked$3$1$1.matchesPredicate((androidx.savedstate.serialization.a_2) function1, obj);
        }
    }
}
