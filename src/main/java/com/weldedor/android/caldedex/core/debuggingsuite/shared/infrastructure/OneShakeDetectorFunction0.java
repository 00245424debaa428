/*
 * Captures a OneShakeDetector and defers one of two static message methods of OneShakeDetector
 * behind Kotlin's Function0, chosen by kind.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure;

import kotlin.jvm.functions.Function0;

public final class OneShakeDetectorFunction0 implements Function0 {
    public final int kind;
    public final OneShakeDetector detector;

    public OneShakeDetectorFunction0(OneShakeDetector oneShakeDetector, int i) {
        this.kind = i;
        this.detector = oneShakeDetector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls startMessage with the stored detector and any other kind calls stopMessage
        // with it.
        switch (this.kind) {
            case 0:
                return OneShakeDetector.startMessage(this.detector);
            default:
                return OneShakeDetector.stopMessage(this.detector);
        }
    }
}
