/*
 * Holds a StrictMode violation so that the result about it is made only when invoke runs.
 */
package app.strictmode.listeners;

import android.os.strictmode.Violation;

import com.drabenex.caldedex.core.domain.strictmode.a_2;

import kotlin.jvm.functions.Function0;

public final class StrictModeViolationAction implements Function0 {
    /** Selects which message {@link #invoke()} builds. */
    public final int kind;
    public final Violation violation;

    public StrictModeViolationAction(Violation violation, int i) {
        this.kind = i;
        this.violation = violation;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a_2.d of the violation, and any other value returns a_2.b of it.
        switch (this.kind) {
            case 0:
                return a_2.d(this.violation);
            default:
                return a_2.b(this.violation);
        }
    }
}
