/*
 * Reports the locally recorded game release versions to the server and waits for the answer on the
 * IntentService worker thread. onHandleIntent parses the stored "id,version;..." list into
 * GameRelease objects, sends them through ApiManager with a VerifyDataCallback, then blocks on a
 * one-count latch. The callbacks reach back through the public latch and disposable fields, so the
 * handler returns only after a callback counts the latch down.
 */
package com.galvibex.android.app.service

import android.content.Context
import android.content.Intent
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.CheckDataRpcRequest
import com.galvibex.android.app.client.rpc.request.CheckDataRpcRequest.GameRelease
import com.galvibex.android.app.utility.DataValidityUtils
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import timber.log.Timber

class DataVerificationIntentService @Inject constructor() : NetworkIntentService(TAG) {

    /**
     * Replaced with a fresh latch for each handled intent; callbacks call countDown on it, so it
     * must exist before the API call is made.
     */
    var latch : CountDownLatch? = null
    var disposable : Disposable? = null

    override fun onCreate() {
        super.onCreate()
        (application as AppController).appComponent.inject(this)
    }

    /**
     * Sends the stored game releases to the server and blocks until the
     * verification callback releases the latch.
     */
    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent")

        latch = CountDownLatch(1)

        val prefs = DataValidityUtils.getDataValidityPrefs()
        val gamesReleasesString = prefs.getString("games_releases", null)
        val clientGames = ArrayList<GameRelease>()

        if (!gamesReleasesString.isNullOrEmpty()) {
            Timber.d("Stored game releases: $gamesReleasesString")
            // Example: "3,12;7,4;" splits into "3,12", "7,4" and a trailing empty piece, which
            // dropLastWhile removes.
            val gameReleases = gamesReleasesString.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            for (gameRelease in gameReleases) {
                val gameReleaseTokens = gameRelease.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                // An entry without a comma or with a non-numeric token throws
                // NumberFormatException or IndexOutOfBoundsException here, before any request is
                // sent.
                val gameId = gameReleaseTokens[0].toInt()
                val releaseVersion = gameReleaseTokens[1].toInt()
                clientGames.add(GameRelease(gameId, releaseVersion))
            }
        }

        // When nothing is stored, an empty list is still sent.
        ApiManager.makeApiCall(mNewApiService.checkData(CheckDataRpcRequest(clientGames)), VerifyDataCallback(this))

        try {
            // The count is 1, so a single countDown from either callback path releases the wait.
            latch!!.await()
        } catch (e: InterruptedException) {
            // An interrupt ends the wait early and the handler returns without waiting for the
            // callback.
            Timber.e("Thread was interrupted (%s)", e.message)
        }
    }

    companion object {
        private const val TAG = "DataVerificationIntentService"

        fun startService(context: Context) {
            val intent = Intent(context, DataVerificationIntentService::class.java)

            try {
                context.startService(intent)
            } catch (ignored: IllegalStateException) {
                // ignore
            }
        }
    }
}
