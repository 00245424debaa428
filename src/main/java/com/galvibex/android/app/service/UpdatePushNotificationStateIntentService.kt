/*
 * Sends the user's push-notification choice to the server as a profile update, and waits on the
 * service's worker thread until the call reports back. startService puts the flag into an intent.
 * onHandleIntent reads it, builds the request, and blocks on a one-count latch that either
 * callback releases; a successful response's auth tokens are saved.
 */
package com.galvibex.android.app.service

import android.content.Context
import android.content.Intent

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.UpdateProfileRpcRequest
import com.galvibex.android.app.client.rpc.response.UpdateProfileRpcResponse
import com.galvibex.android.app.utility.Utility

import java.util.concurrent.CountDownLatch

import timber.log.Timber

class UpdatePushNotificationStateIntentService : NetworkIntentService("UpdatePushNotificationStateIntentService") {

    companion object {

        private val EXTRA_PUSH_ENABLED = "extra_push_enabled"

        /**
         * Any exception thrown while starting the service is caught and printed, so the caller
         * carries on and no update is queued.
         */
        fun startService(context: Context, pushEnabled: Boolean) {
            val intent = Intent(context, UpdatePushNotificationStateIntentService::class.java)
            intent.putExtra(EXTRA_PUSH_ENABLED, pushEnabled)
            try {
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    // Keeps the worker thread waiting until the profile update call has finished
    private var latch: CountDownLatch? = null

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // The literal key matches EXTRA_PUSH_ENABLED; a missing extra reads as false, meaning
            // disabled.
            val enabled = intent.getBooleanExtra("extra_push_enabled", false)
            latch = CountDownLatch(1)
            // The same flag is passed for all three request fields.
            val request = UpdateProfileRpcRequest(enabled, enabled, enabled)
            ApiManager.makeApiCall(mNewApiService.updateProfile(request), object : ApiManager.SimpleCallback<UpdateProfileRpcResponse>() {
                override fun onError(t: Throwable) {
                    Timber.e("Unable to initGame profile")
                    latch!!.countDown()
                }

                override fun onNext(response: UpdateProfileRpcResponse) {
                    Timber.d("Profile updated successfully")
                    Utility.saveAuthTokens(mPrefsHelper, response)
                    latch!!.countDown()
                }
            })
            try {
                // Returns only after onError or onNext has counted the latch down; an interrupt is
                // printed and the method then returns.
                latch!!.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }
}
