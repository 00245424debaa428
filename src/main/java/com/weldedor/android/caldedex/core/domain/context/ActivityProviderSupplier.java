/*
 * Captures one Activity and, when invoked, passes it to one of five static helpers chosen by
 * caseIndex. Index 0 goes to ToggleableActivityProvider.a, and indexes 1 to 3 go to
 * TopActivitiesLifecycleCallbacks.d, b and a in that order. Any other index goes to
 * TopActivitiesLifecycleCallbacks.c.
 */
package com.weldedor.android.caldedex.core.domain.context;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityProviderSupplier implements Function0 {
    public final int caseIndex;
    public final Activity activity;

    public ActivityProviderSupplier(Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Whatever the chosen helper returns becomes the Function0 result. The activity stays
        // referenced for as long as this object is reachable.
        switch (this.caseIndex) {
            case 0:
                return ToggleableActivityProvider.a(activity);
            case 1:
                return TopActivitiesLifecycleCallbacks.d(activity);
            case 2:
                return TopActivitiesLifecycleCallbacks.b(activity);
            case 3:
                return TopActivitiesLifecycleCallbacks.a(activity);
            default:
                return TopActivitiesLifecycleCallbacks.c(activity);
        }
    }
}
