/*
 * Wraps the static defaultAction call as a Function0 and returns whatever it returns on each
 * invoke.
 */
package com.galvibex.android.app.compose.view;

import kotlin.jvm.functions.Function0;

public final class DailyCheckinBannerThunk implements Function0 {
    @Override
    public final Object invoke() {
        return DailyCheckinBannerKt$DailyCheckinBanner$5.defaultAction();
    }
}
