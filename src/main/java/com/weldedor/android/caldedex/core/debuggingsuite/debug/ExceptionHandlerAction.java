/*
 * Stores an Exception and an index so that a DeveloperSettingsHelper error-message method can be
 * called later with that exception; invoke() returns whatever the chosen method returns.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug;

import kotlin.jvm.functions.Function0;

public final class ExceptionHandlerAction implements Function0 {
    public final int index;
    /**
     * Passed as-is to every branch, so a null here reaches each helper unchanged.
     */
    public final Exception exception;

    public ExceptionHandlerAction(Exception exc, int i) {
        this.index = i;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 select the open, invoke, lookup, reflection and init messages; 5 and any
        // other value select the call message.
        switch (this.index) {
            case 0:
                return DeveloperSettingsHelper.openErrorMessage(this.exception);
            case 1:
                return DeveloperSettingsHelper.invokeErrorMessage(this.exception);
            case 2:
                return DeveloperSettingsHelper.lookupErrorMessage(this.exception);
            case 3:
                return DeveloperSettingsHelper.reflectionErrorMessage(this.exception);
            case 4:
                return DeveloperSettingsHelper.initErrorMessage(this.exception);
            default:
                return DeveloperSettingsHelper.callErrorMessage(this.exception);
        }
    }
}
