/*
 * Handles the server's answer to the data check made by DataVerificationIntentService. onNext
 * saves the server time and deletes each game reported as out of date, dropping its entry from the
 * stored release list. It also clears the push-token-uploaded flag when the server reports no
 * active token, stores the three lucky ticket multipliers and records the sync date. Both onNext
 * and onError end by counting down the service's latch, which releases its waiting worker thread.
 */
package com.galvibex.android.app.service

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.CheckDataRpcResponse
import com.galvibex.android.app.utility.DataValidityUtils
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FileUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import timber.log.Timber

class VerifyDataCallback(private val service: DataVerificationIntentService) : ApiManager.SimpleCallback<CheckDataRpcResponse>() {


    override fun onError(t: Throwable) {
        Timber.e("Unable to check game releases")
        service.latch!!.countDown()
    }

    override fun onNext(response: CheckDataRpcResponse) {
        Timber.d("Game releases were checked")

        val timestamp = response.time
        // The server time is written before the null check on result, so it is saved even when
        // result is null.
        DataValidityUtils.getDataValidityPrefs().edit().putString("new_timestamp", timestamp).apply()

        val result = response.result
        if (result != null) {

            for (checkedGame in result.games) {
                Timber.d("Checking game: %s", checkedGame.id)

                if (!checkedGame.upToDate) {
                    FileUtils.deleteGame(checkedGame.id)
                    // Removing the release entry as well means the next onHandleIntent no longer
                    // sends this game.
                    updateGameReleaseVersion(checkedGame.id)
                }
            }

            // Only a false value is written; a true value leaves the stored flag unchanged.
            if (!result.activePushToken) {
                UnchangingPrefsUtils.getPrefs().edit().putBoolean("key_push_token_uploaded", false).apply()
            }

            // When the multiplier object is null, the previously stored tiers stay as they were.
            if (result.luckyTicketMultiplier != null) {
                UnchangingPrefsUtils.getPrefs().edit().putFloat("lucky_multiplier_tier_1", result.luckyTicketMultiplier!!.tier1).apply()
                UnchangingPrefsUtils.getPrefs().edit().putFloat("lucky_multiplier_tier_2", result.luckyTicketMultiplier!!.tier2).apply()
                UnchangingPrefsUtils.getPrefs().edit().putFloat("lucky_multiplier_tier_3", result.luckyTicketMultiplier!!.tier3).apply()
            }

            // The sync date is recorded only when a result was present.
            service.mPrefsHelper.saveString("pref_data_verification_sync_date", DateUtils.getCurrentTimestamp())
        }
        // Runs whether or not result was null, letting the service's onHandleIntent return.
        service.latch!!.countDown()
    }

    // Removes the stored release entry of the given game so it is fetched again.
    private fun updateGameReleaseVersion(gameId: Int) {
        val prefs = DataValidityUtils.getDataValidityPrefs()
        val gamesReleasesString = prefs.getString("games_releases", null)
        val gamesStringBuilder = StringBuilder()
        if (!gamesReleasesString.isNullOrEmpty()) {
            val gameReleases = gamesReleasesString.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            // delimiter starts empty so the first kept entry gets no leading separator;
            // "3,12;7,4;9,1" with gameId 7 rebuilds as "3,12;9,1".
            var delimiter = ""
            for (gameRelease in gameReleases) {
                val gameReleaseTokens = gameRelease.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val clientGameId = gameReleaseTokens[0].toInt()
                // Every entry with a matching id is dropped, including duplicates.
                if (gameId != clientGameId) {
                    gamesStringBuilder.append(delimiter).append(gameRelease)
                    delimiter = ";"
                }
            }

            // Written only when a list was stored; removing the last entry saves an empty string.
            DataValidityUtils.getDataValidityPrefs().edit().putString("games_releases", gamesStringBuilder.toString()).apply()
        }
    }

}
