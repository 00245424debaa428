/*
 * Reads and writes booleans in a separate "unchanging_preferences" file, kept apart from the
 * "app_prefs" file used by PrefsUtils, and can switch a fixed set of initial-dialog and onboarding
 * flags off in one call.
 */
package com.galvibex.android.app.utility

import android.content.Context
import android.content.SharedPreferences
import com.galvibex.android.app.AppController

object UnchangingPrefsUtils {
    private val TAG = Utility.simpleNameOf(UnchangingPrefsUtils::class.java)

    fun putBooleanPref(key: String?, value: Boolean) {
        // apply saves the value in the background, and a following getBooleanPref already sees the
        // new value.
        getPrefs().edit().putBoolean(key, value).apply()
    }

    fun getBooleanPref(key: String?, value: Boolean): Boolean {
        return getPrefs().getBoolean(key, value)
    }

    fun getPrefs(): SharedPreferences {
        return AppController.appContext.getSharedPreferences("unchanging_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun resetInitialDialogs(reset: Boolean) {
        // When reset is false nothing changes; when it is true every listed flag is stored as
        // false, so a reader that defaults to true will then see false.
        if (reset) {
            putBooleanPref("show_lotto_initial_dialog", false)
            putBooleanPref("show_piggy_bank_initial_dialog", false)
            putBooleanPref("show_contest_initial_dialog", false)
            putBooleanPref("show_wof_initial_dialog", false)
            putBooleanPref("show_raffle_initial_dialog", false)
            putBooleanPref("show_raffle_onboarding", false)
            putBooleanPref("show_contest_onboarding", false)
            putBooleanPref("show_mining_detail_onboarding", false)
            putBooleanPref("show_mining_dialog_onboarding", false)
            putBooleanPref("show_update_profile_onboarding", false)
            putBooleanPref("show_wof_onboarding", false)
            putBooleanPref("show_mining_onboarding", false)
            putBooleanPref("show_lotto_onboarding", false)
            putBooleanPref("show_lotto_list_onboarding", false)
            putBooleanPref("show_piggy_bank_dialog_onboarding", false)
        }
    }
}
