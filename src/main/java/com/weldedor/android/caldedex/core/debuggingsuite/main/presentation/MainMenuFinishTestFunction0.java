/*
 * Defers MainMenuViewModel$onFinishTestClicked$1.logMessage until invoke and returns its result;
 * the class keeps no fields.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.main.presentation;

import kotlin.jvm.functions.Function0;

public final class MainMenuFinishTestFunction0 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MainMenuViewModel$onFinishTestClicked$1.logMessage();
    }
}
