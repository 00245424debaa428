package com.galvibex.android.app.helper

import android.content.Context

/**
 * language defaults to null. Implementations return the Context to attach.
 */
interface LocaleHelperKt {
    fun onAttach(language: String? = null): Context
}

/** Name of the preferences file that keeps the chosen language. */
const val PREFERENCES_KEY = "locale_helper"
