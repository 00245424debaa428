/*
 * Kotlin Function0 that, on each invoke, returns the default SharedPreferences for the context
 * held by the BaseLocaleHelper, so the lookup waits until it is first needed.
 */
package com.galvibex.android.app.helper;

import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider implements Function0 {
    public  final BaseLocaleHelper localeHelper;

    public PreferencesProvider(BaseLocaleHelper localeHelper) {
        this.localeHelper = localeHelper;
    }

    public final Object invoke() {
        return PreferenceManager.getDefaultSharedPreferences(localeHelper.getContext());
    }

}
