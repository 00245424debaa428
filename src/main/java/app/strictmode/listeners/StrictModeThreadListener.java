/*
 * Forwards each thread-policy StrictMode violation, unchanged, to a_2.a. It keeps no state and
 * returns nothing.
 */
package app.strictmode.listeners;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.drabenex.caldedex.core.domain.strictmode.a_2;

public final class StrictModeThreadListener implements StrictMode.OnThreadViolationListener {
    @Override
    public final void onThreadViolation(Violation violation) {
        a_2.a(violation);
    }
}
