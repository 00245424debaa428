/*
 * Binds an AutoLoadingFullscreen and a label string to a Function0. On invoke, index 0 calls
 * AutoLoadingFullscreen.b(fullscreen, label), and every other index calls AutoLoadingFullscreen.a
 * with the same pair.
 */
package com.weldedor.android.caldedex.core.fullscreen;

import kotlin.jvm.functions.Function0;

public final class AutoLoadingFullscreenSupplier implements Function0 {
    public final int caseIndex;
    public final AutoLoadingFullscreen fullscreen;
    public final String label;

    public AutoLoadingFullscreenSupplier(AutoLoadingFullscreen fullscreen, String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fullscreen = fullscreen;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        // Both targets take the same two final fields in the same order, so caseIndex alone
        // decides the outcome.
        switch (this.caseIndex) {
            case 0:
                return AutoLoadingFullscreen.b(fullscreen, label);
            default:
                return AutoLoadingFullscreen.a(fullscreen, label);
        }
    }
}
