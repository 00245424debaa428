/*
 * Holds a FullscreenEventNotifier and a FullscreenListener and defers a static call on
 * FullscreenEventNotifier until invoke. Index 0 selects a and any other index selects b; both
 * receive the notifier first and the listener second.
 */
package com.weldedor.android.caldedex.core.fullscreen;

import com.weldedor.android.caldedex.core.api.FullscreenListener;

import kotlin.jvm.functions.Function0;

public final class FullscreenNotifierSupplier implements Function0 {
    public final int caseIndex;
    public final FullscreenEventNotifier notifier;
    public final FullscreenListener listener;

    public FullscreenNotifierSupplier(FullscreenEventNotifier notifier, FullscreenListener listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.notifier = notifier;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke repeats the chosen call and returns whatever it
        // yields.
        switch (this.caseIndex) {
            case 0:
                return FullscreenEventNotifier.a(notifier, listener);
            default:
                return FullscreenEventNotifier.b(notifier, listener);
        }
    }
}
