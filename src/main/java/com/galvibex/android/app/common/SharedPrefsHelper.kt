/*
 * Wraps one injected SharedPreferences as an app-wide singleton and mirrors the tickets, USD
 * cents, gems and lives ints into LiveData, so observers see values written through saveInt.
 * Construction restores the saved level table into Level.levels, posts the stored counts and sets
 * four flags true through PrefsUtils. Every write uses apply(), which commits to disk in the
 * background.
 */
package com.galvibex.android.app.common

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.PrefsUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SharedPrefsHelper @Inject constructor(mSharedPrefs: SharedPreferences) {

    val prefs: SharedPreferences = mSharedPrefs
    val ticketsLiveData = MutableLiveData<Int>()
    val usdCentsLiveData = MutableLiveData<Int>()
    val gemsLiveData = MutableLiveData<Int>()
    val livesLiveData = MutableLiveData<Int>()

    init {
        // When nothing is stored, Gson yields null and Level.levels keeps its current value.
        // Malformed JSON throws a RuntimeException, which is only printed, so construction still
        // goes on.
        try {
            val levelType = object : TypeToken<List<Level>>() {

            }.type
            val levelsString = prefs.getString("levels", "")
            val levels = Gson().fromJson<List<Level>?>(levelsString, levelType)
            if (levels != null) {
                Level.levels = levels
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // postValue hands the value to the main thread later, so observers get these starting
        // counts asynchronously. Keys that were never saved read as 0.
        ticketsLiveData.postValue(getInt("pref_user_tickets"))
        usdCentsLiveData.postValue(getInt("pref_user_usd_cents"))
        gemsLiveData.postValue(getInt("pref_user_gems"))
        livesLiveData.postValue(getInt("pref_user_lives"))
        // These flags are forced to true on every construction, whatever was stored before.
        PrefsUtils.putBooleanPref("user_can_claim", true)
        PrefsUtils.putBooleanPref("show_weekly_draw_info", true)
        PrefsUtils.putBooleanPref("show_lotto_info", true)
        PrefsUtils.putBooleanPref("show_team_reward_info", true)
    }

    fun saveInt(data: Int, key: String?) {
        // Only these four keys update a LiveData as well; any other key is just stored.
        when (key) {
            "pref_user_usd_cents" -> usdCentsLiveData.postValue(data)
            "pref_user_tickets" -> ticketsLiveData.postValue(data)
            "pref_user_lives" -> livesLiveData.postValue(data)
            "pref_user_gems" -> gemsLiveData.postValue(data)
        }
        prefs.edit().putInt(key, data).apply()
    }

    fun getInt(key: String?): Int {
        return prefs.getInt(key, 0)
    }

    fun removePref(key: String?) {
        prefs.edit().remove(key).apply()
    }

    fun saveString(key: String?, data: String?) {
        prefs.edit().putString(key, data).apply()
    }

    /**
     * Because a non-null default is passed, a missing key comes back as that default rather than
     * null.
     */
    fun getString(key: String): String {
        return prefs.getString(key, "")!!
    }

    /**
     * Removes every preference except the current user's hint and rating dialog keys,
     * the custom endpoint keys and the sound setting.
     */
    fun clearStalePrefs() {

        // Without a logged-in user, pid and level are 0, so the kept keys are the ones built from
        // 0, such as pref_tier_hint_shown_0.
        val pid = if (Profile.isUserAvailable()) Profile.getLoggedInUser()!!.id else 0
        val currentUserLevel: Int = if (Profile.isUserAvailable()) Profile.getLoggedInUser()!!.level else 0

        val challengeHintKey: String = "pref_challenge_hint_shown_$pid"
        // The level 5 and pid 42 give pref_rating_dialog_shown_for_level_5_42. The same user's
        // keys for other levels are removed.
        val ratingDialogKey = String.format(Locale.ENGLISH, "pref_rating_dialog_shown_for_level_%d_%d", currentUserLevel, pid)
        val tierHintKey = String.format(Locale.ENGLISH, "pref_tier_hint_shown_%d", pid)

        // Creating set of filtered preferences that should be left intact
        val filtered: MutableMap<String, String> = HashMap()
        filtered[challengeHintKey] = challengeHintKey
        filtered[ratingDialogKey] = ratingDialogKey
        filtered[tierHintKey] = tierHintKey
        filtered["pref_custom_endpoint_new_api"] = "pref_custom_endpoint_new_api"
        filtered["pref_new_endpoint"] = "pref_new_endpoint"
        filtered["pref_sounds_enabled"] = "pref_sounds_enabled"

        // Iterating through all of SharedPreferences and removing prefs that are not in the filtered set
        val editor = prefs
        val all = editor.all

        for ((key, _) in all) {
            if (!filtered.containsKey(key)) {
                // Each removal opens and applies its own editor. Removed count keys then read as
                // 0, but their LiveData keep the last posted values.
                editor.edit().remove(key).apply()
            } else {
                Timber.d("Preference is retained: [%s]", key)
            }
        }
    }

    class ClearSharedPreferencesEvent

    companion object
}
