/*
 * Adapts a stored target into a one-argument click callback. For index 0, invoke hands the View
 * with the target, cast to DeveloperSettingsScreen, to a refresh handler; otherwise it hands them,
 * with the target cast to Function0, to invokeOnClick.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewBinder implements Function1 {
    public final int index;
    public final Object target;

    /**
     * The target's type must match the index, because invoke casts it without checking.
     */
    public ViewBinder(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return DeveloperSettingsScreen$setupScrollView$15$1.refreshXifaOnClick((DeveloperSettingsScreen) this.target, (View) obj);
            default:
                return DeveloperSettingsScreenKt.invokeOnClick((Function0) this.target, (View) obj);
        }
    }
}
