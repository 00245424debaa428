package com.galvibex.android.app.utility

import android.content.Context
import android.content.SharedPreferences
import com.galvibex.android.app.AppController
import com.galvibex.android.app.firebase.RemoteConfig

/**
 * The geo-block flags are read once, on first access, and change only through
 * refreshGeoBlockStatus.
 */
object PrefsUtils {
    /**
     * geofence block status
     */
    var contestEnabled = getPrefs().getBoolean("geo_block_status_contest_enabled", false)
        private set
    var raffleEnabled = getBooleanPref("geo_block_status_raffle_enabled", true)
        private set
    var lottoEnabled = getBooleanPref("geo_block_status_lotto_enabled", true)
        private set
    var wofEnabled = getBooleanPref("geo_block_status_wof_enabled", true)
        private set
    var dailyLeaderboardEnabled = getBooleanPref("geo_block_status_daily_leaderboard_enabled", true)
        private set

    @JvmStatic
    fun putLongPref(value: Long, key: String?) {
        getPrefs().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putIntPref(value: Int, key: String?) {
        getPrefs().edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putStringPref(key: String?, value: String?) {
        getPrefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putBooleanPref(key: String?, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBooleanPref(key: String?, value: Boolean): Boolean {
        return getPrefs().getBoolean(key, value)
    }

    @JvmStatic
    fun getIntPref(key: String?): Int {
        return getPrefs().getInt(key, 0)
    }

    @JvmStatic
    fun getIntPref(key: String?, value: Int): Int {
        return getPrefs().getInt(key, value)
    }

    @JvmStatic
    fun getLongPref(key: String?): Long {
        return getPrefs().getLong(key, 0)
    }

    /**
     * All keys live in "app_prefs". apply() writes in the background, but reads see the new value
     * at once.
     */
    fun getPrefs(): SharedPreferences {
        return AppController.appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getStringPref(key: String?, defaultValue: String?): String? {
        return getPrefs().getString(key, defaultValue)
    }

    /** The app category the user chose; it picks the variant of the legal pages. */
    val selectedAppCategory: String?
        get() = getStringPref("selected_app_category", null)

    @JvmStatic
    fun isMissionStepReached(step: Int, checkEquality: Boolean = false): Boolean {
        return if (step == -1 && !checkEquality)
            true
        else if (step == -2) {
            false
        } else if (checkEquality) {
            getIntPref("finished_mission_order", 0) == step
        } else {
            getIntPref("finished_mission_order", 0) >= step
        }
    }

    fun isDailyCheckinOnboarding() = isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_daily_checkin", 0))

    /**
     * @param checkEquality = if it is true, checks precisely if onboarding mission order same as value
     */
    @JvmStatic
    fun isLeaderboardOnboarding(checkEquality: Boolean = false): Boolean {
        // A disabled feature never reports its onboarding as reached.
        return if (dailyLeaderboardEnabled)
            isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_leaderboard", 4), checkEquality)
        else false
    }

    /**
     * @param checkEquality = if it is true, checks precisely if onboarding mission order same as value
     */
    fun isTeamOnboarding(checkEquality: Boolean = false): Boolean {
        return isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_team", 10), checkEquality)
    }


    /**
     * @param checkEquality = if it is true, checks precisely if onboarding mission order same as value
     */
    fun isLottoOnboarding(checkEquality: Boolean = false): Boolean {
        return if (lottoEnabled)
            isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_lotto", 5), checkEquality)
        else false
    }

    /**
     * @param checkEquality = if it is true, checks precisely if onboarding mission order same as value
     */
    fun isPiggyBankOnboarding(checkEquality: Boolean = false): Boolean {
        return isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_piggy_bank", 6), checkEquality)
    }

    /**
     * @param checkEquality = if it is true, checks precisely if onboarding mission order same as value
     */
    fun isRafflesOnboarding(checkEquality: Boolean = false): Boolean {
        return if (raffleEnabled)
            isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_raffles", 3), checkEquality)
        else false
    }

    fun isRafflesOnboarding() = isRafflesOnboarding(false)


    /**
     * True for any configured value except -2, whatever the mission progress.
     */
    fun isWheelOfFortuneOnboarding(): Boolean {
        return if (wofEnabled)
            RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0) != -2
        else false
    }

    // the exact check is used unless bit 1 of flags is set
    fun isWheelOfFortuneOnboarding(flags: Int): Boolean {
        return if (wofEnabled) {
            // flags 0 gives the exact match, and flags 1 or any odd value gives the at-least
            // check.
            val exact = (flags and 1) == 0
            isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0), exact)
        } else
            false
    }


    /**
     * @param checkEquality = if it is true, checks precisely if onboarding mission order same as value
     */
    fun isDrawOnboarding(checkEquality: Boolean = false): Boolean {
        return if (contestEnabled)
            isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_draw", 1), checkEquality)
        else false
    }


    fun isDrawOnboarding() = isDrawOnboarding(false)

    /**
     * @return if geofence block status of some feature changed
     */
    fun refreshGeoBlockStatus(): Boolean {
        // Compares before overwriting, so the caller learns whether any flag flipped.
        val changed = contestEnabled != getPrefs().getBoolean("geo_block_status_contest_enabled", false) ||
                raffleEnabled != getBooleanPref("geo_block_status_raffle_enabled", true) ||
                lottoEnabled != getBooleanPref("geo_block_status_lotto_enabled", true) ||
                wofEnabled != getBooleanPref("geo_block_status_wof_enabled", true) ||
                dailyLeaderboardEnabled != getBooleanPref("geo_block_status_daily_leaderboard_enabled", true)

        contestEnabled = getBooleanPref("geo_block_status_contest_enabled", false)
        raffleEnabled = getBooleanPref("geo_block_status_raffle_enabled", true)
        lottoEnabled = getBooleanPref("geo_block_status_lotto_enabled", true)
        wofEnabled = getBooleanPref("geo_block_status_wof_enabled", true)
        dailyLeaderboardEnabled = getBooleanPref("geo_block_status_daily_leaderboard_enabled", true)
        return changed
    }
}
