/*
 * Clears cached game data off the main thread. startService packs one boolean extra into an Intent
 * for this IntentService. onHandleIntent then runs on the service's worker thread, deletes the
 * games directory when that extra is true, and otherwise only logs.
 */
package com.galvibex.android.app.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.galvibex.android.app.AppController
import com.galvibex.android.app.utility.FileUtils
import timber.log.Timber

class CacheInvalidateIntentService: IntentService(TAG) {

    override fun onCreate() {
        (application as AppController).appComponent.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent")

        if (intent == null) {
            return
        }

        // A missing extra reads as false, so only the logging branch runs.
        if (!intent.getBooleanExtra("extra_invalidate_games", false)) {
            Timber.d("Cache was invalidated")
        } else {
            FileUtils.cleanGamesDirectory()
            Timber.d("Games were invalidated")
        }
    }

    companion object {
        private const val TAG = "CacheInvalidateIntentService"

        @JvmOverloads
        fun startService(context: Context?, invalidateGamesOnly: Boolean = false) {
            if (context == null) {
                return
            }

            val intent = Intent(context, CacheInvalidateIntentService::class.java)
            intent.putExtra("extra_invalidate_games", invalidateGamesOnly)

            try {
                // startService throws IllegalStateException when the app may not start a
                // background service; the request is then silently dropped.
                context.startService(intent)
            } catch (ignored: IllegalStateException) {
                // ignore
            }
        }
    }
}
