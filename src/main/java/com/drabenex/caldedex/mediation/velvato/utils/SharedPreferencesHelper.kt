/*
 * Keeps a private preferences file that records the test suite as displayed, along with a fixed
 * SDK version string.
 */
package com.drabenex.caldedex.mediation.velvato.utils

import android.content.Context
import android.content.SharedPreferences

internal object SharedPreferencesHelper {

    private const val PREF_NAME = "testsuite_preferences"
    private const val KEY_WAS_DISPLAYED_VELVATO_COMPOSE = "was_displayed"
    private const val KEY_LAST_VELVATO_VERSION = "last_velvato_version"
    private const val VELVATO_VERSION = "3.61.0"

    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    // Marks the test suite as displayed and stores the FairBid version in the same commit
    fun setWasDisplayed(context: Context) {
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        getSharedPreferences(context).edit()
            .putBoolean(KEY_WAS_DISPLAYED_VELVATO_COMPOSE, true)
            .putString(KEY_LAST_VELVATO_VERSION, VELVATO_VERSION)
            .commit()
    }
}
