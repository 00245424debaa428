/*
 * Supplies three deferred values for the app-info screen through Kotlin's Function0. The kind
 * decides both which method runs and how the untyped target is cast.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.view;

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.presentation.AppInfoUI;

import kotlin.jvm.functions.Function0;

public final class AppInfoFunction0 implements Function0 {
    /**
     * Held as Object because its type depends on kind: an AppInfoActivity for kinds 0 and 1, and
     * an AppInfoUI otherwise.
     */
    public final Object target;
    public final int kind;

    public AppInfoFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Pairing a kind with a target of the wrong type makes invoke throw ClassCastException.
        switch (this.kind) {
            case 0:
                return AppInfoActivity.provideViewModel((AppInfoActivity) this.target);
            case 1:
                return AppInfoActivity.provideBinding((AppInfoActivity) this.target);
            default:
                return AppInfoActivity$addAppInfo$1$1.appInfoText((AppInfoUI) this.target);
        }
    }
}
