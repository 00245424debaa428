/*
 * Hands each VM-policy StrictMode violation straight to a_2.c, keeping no state of its own.
 */
package app.strictmode.listeners;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.drabenex.caldedex.core.domain.strictmode.a_2;

public final class StrictModeVmListener implements StrictMode.OnVmViolationListener {
    @Override
    public final void onVmViolation(Violation violation) {
        a_2.c(violation);
    }
}
