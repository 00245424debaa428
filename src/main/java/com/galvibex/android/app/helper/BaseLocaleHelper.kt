/*
 * Gives locale helpers lazily opened private shared preferences.
 */
package com.galvibex.android.app.helper

import android.content.Context

abstract class BaseLocaleHelper(protected val context: Context) : LocaleHelperKt {
    /**
     * The preferences file is opened on first use, not at construction.
     */
    protected val preferences by lazy {
        context.getSharedPreferences(
            PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
    }
}
