/*
 * Bundles a callback object with a numeric id into a no-argument action; invoking it calls one
 * method on that callback and returns Unit.
 */
package com.galvibex.android.app.compose.view.streak;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreakDialogClickAction implements Function0<Unit> {
    public final int $id;
    public final SaveStreakDialogCallback $callbacks;

    public StreakDialogClickAction(SaveStreakDialogCallback callbacks, int i) {
        this.$id = i;
        this.$callbacks = callbacks;
    }

    // $id selects which dialog callback this action runs
    @Override
    public final Unit invoke() {
        // Ids 0, 1 and 2 call closed, openHowStreakWorks and keepStreak; any other id, such as 3
        // or -1, falls to default and also calls closed.
        switch (this.$id) {
            case 0:
                this.$callbacks.closed();
                return Unit.INSTANCE;
            case 1:
                this.$callbacks.openHowStreakWorks();
                return Unit.INSTANCE;
            case 2:
                this.$callbacks.keepStreak();
                return Unit.INSTANCE;
            default:
                this.$callbacks.closed();
                return Unit.INSTANCE;
        }
    }
}
