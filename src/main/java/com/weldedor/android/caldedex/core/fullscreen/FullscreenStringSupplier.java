/*
 * Defers a call that takes a FullscreenEventNotifier and a text string, with caseIndex choosing
 * among four static methods. Indexes 0, 1 and 2 map to FullscreenEventNotifier.c, a and b, and any
 * other index maps to FullscreenEventNotifierKt.a.
 */
package com.weldedor.android.caldedex.core.fullscreen;

import kotlin.jvm.functions.Function0;

public final class FullscreenStringSupplier implements Function0 {
    public final int caseIndex;
    public final FullscreenEventNotifier notifier;
    public final String text;

    public FullscreenStringSupplier(FullscreenEventNotifier notifier, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.notifier = notifier;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return FullscreenEventNotifier.c(notifier, text);
            case 1:
                return FullscreenEventNotifier.a(notifier, text);
            case 2:
                return FullscreenEventNotifier.b(notifier, text);
            default:
                // Only this branch leaves FullscreenEventNotifier and goes to the Kotlin top-level
                // file class instead. Index 3 or any negative index lands here.
                return FullscreenEventNotifierKt.a(notifier, text);
        }
    }
}
