/*
 * Wraps seven stateless deferred calls as Kotlin Function0, so each result is produced only when
 * invoke runs. The calls go to DebuggingSuiteRepositoryDefault, its generated helper classes and
 * OneShakeDetector.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure;

import kotlin.jvm.functions.Function0;

public final class DebuggingSuiteDefaultFunction0 implements Function0 {
    public final int kind;

    public DebuggingSuiteDefaultFunction0(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 4 come from the repository side and kind 5 from
        // OneShakeDetector.registeredMessage. Every other value, 6 or otherwise, returns
        // unregisteredMessage.
        switch (this.kind) {
            case 0:
                return DebuggingSuiteRepositoryDefault$init$2$2.logMessage();
            case 1:
                return DebuggingSuiteRepositoryDefault$persistDebuggingSuiteOpened$1$1.logMessage();
            case 2:
                return DebuggingSuiteRepositoryDefault.initStartedMessage();
            case 3:
                return DebuggingSuiteRepositoryDefault.initFinishedMessage();
            case 4:
                return DebuggingSuiteRepositoryDefault.alreadyInitializedMessage();
            case 5:
                return OneShakeDetector.registeredMessage();
            default:
                return OneShakeDetector.unregisteredMessage();
        }
    }
}
