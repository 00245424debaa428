/*
 * Defers the call to InAppNetworkTestingViewModel$stopTest$1.logMessage until invoke and returns
 * its result unchanged; the class holds no state.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.inapp.presentation;

import kotlin.jvm.functions.Function0;

public final class InAppStopTestFunction0 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppNetworkTestingViewModel$stopTest$1.logMessage();
    }
}
