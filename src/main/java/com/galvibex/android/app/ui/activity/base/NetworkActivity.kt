/*
 * Base for activities that talk to the backend. onCreate injects apiService, starts a background
 * data verification when the stored sync timestamp is missing, unreadable or at least ten minutes
 * old, and then initialises IronSource. While the activity is resumed, a Firebase In-App Messaging
 * display is installed that shows only modal messages; onPause removes it. loginWithGoogle sends a
 * Google access token to the login API with the stored referral code and attribution data.
 * Disposables held in pendingRequests are disposed and removed in onStop, which is final so
 * subclasses keep this cleanup.
 */
package com.galvibex.android.app.ui.activity.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.client.rpc.response.LoginRpcResponse
import com.galvibex.android.app.model.RegistrationMetadata
import com.galvibex.android.app.service.DataVerificationIntentService
import com.galvibex.android.app.utility.BannerInAppCallback
import com.galvibex.android.app.utility.FirebaseInAppMessagesUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.model.MessageType
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

@StabilityInferred(parameters = 0)
abstract class NetworkActivity : BaseActivity() {

    // This <code>Request</code> list will serve to reference all pending HTTP requests in order to
    // cancel them if needed. These requests will be cancelled when this Activity is being stopped.
    val pendingRequests = LinkedList<Disposable?>()
    /**
     * Read in onCreate after super.onCreate, so a subclass must have set it to false by then to
     * skip verification.
     */
    var dataCheckEnabled = true
    @Inject
    lateinit var apiService: ApiNewService

    /**
     * Injection has to come first because initIronSource below uses apiService.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as AppController).appComponent.inject(this)

        Timber.d("onCreate (dataCheck : %s)", dataCheckEnabled)

        // Check if user data are valid
        if (dataCheckEnabled && !TextUtils.isEmpty(prefsHelper.getString("pref_jwt_auth_token"))) {
            val lastSyncDateString: String? = prefsHelper.getString("pref_data_verification_sync_date")
            // -1 marks "unknown": no stored date or a parse failure, and both cases trigger
            // verification below.
            var lastSyncDiff:Int = -1
            if (!TextUtils.isEmpty(lastSyncDateString)) {
                // The pattern applied here must match how the sync date was stored; parsing uses
                // the device's default time zone.
                val dateFormat = DateFormat.getDateTimeInstance() as SimpleDateFormat
                dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                val now = Date()
                try {
                    val lastDate = dateFormat.parse(lastSyncDateString!!)
                    // Example: last sync 12:00:00, now 12:09:59 gives 599999 ms / 60000 = 9, so no
                    // verification; at 12:10:00 it gives 10 and verification starts. A future
                    // timestamp gives a negative value, which skips verification unless it is
                    // exactly -1.
                    lastSyncDiff = ((now.time - lastDate.getTime()) / (60 * 1000)).toInt() // gives value in minutes
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // If no check yet or last on was earlier than X minutes ago
            if (lastSyncDiff == -1 || lastSyncDiff >= 10) {
                Timber.d("Data are being verified")
                DataVerificationIntentService.startService(this)
            }

        } else {
            Timber.d("User is not logged in or data checking is disabled")
        }

        // Runs whether or not the data check ran and needs apiService, so it must stay after the
        // inject call.
        AppController.initIronSource(this, apiService)
    }

    override fun onResume() {
        super.onResume()

        // Firebase In-App Messages
        val supportFragmentManager = supportFragmentManager
        // Message types other than MODAL are not shown, and their callbacks are not invoked.
        val compDisplay = FirebaseInAppMessagingDisplay { inAppMessage, callbacks ->
            if (inAppMessage.messageType == MessageType.MODAL) {
                FirebaseInAppMessagesUtils.showModal(supportFragmentManager, inAppMessage, callbacks, BannerInAppCallback(this))
            }
        }

        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(compDisplay)
    }

    override fun onPause() {
        // Removed before super.onPause so no message is drawn while the activity is not in the
        // foreground.
        FirebaseInAppMessaging.getInstance().removeDisplayComponent()
        super.onPause()
    }

    /**
     * The referral flag is written as used before the request is sent, whatever the login outcome.
     * The referral code comes from "referral_code", falling back to "referral_code_appsflyer", and
     * it may be null.
     */
    fun loginWithGoogle(accessToken: String?, callback: ApiManager.SimpleCallback<LoginRpcResponse>?) {
        MessageUtils.showToastMessage(Utility.getString(R.string.text_connecting))

        // Referral code has been used
        UnchangingPrefsUtils.getPrefs().edit().putBoolean("referral_code_used", true).apply()

        // AppsFlyer data
        val referralCode =  UnchangingPrefsUtils.getPrefs().getString("referral_code", null) ?:
                            UnchangingPrefsUtils.getPrefs().getString("referral_code_appsflyer", null)
        // Media source and campaign come from PrefsUtils, a separate store from the
        // UnchangingPrefsUtils prefs used for the referral values above.
        val regMetaData = RegistrationMetadata.getInstance(
            PrefsUtils.getStringPref("media_source", null),
            PrefsUtils.getStringPref("campaign", null)
        )

        // The response or error goes to callback through ApiManager; the returned request is not
        // added to pendingRequests, so onStop does not cancel it.
        ApiManager.makeApiCall(
            apiService.login(
                LoginUsingGoogleRpcRequest(accessToken, referralCode, regMetaData)
            ),
            callback
        )
    }

    final override fun onStop() {
        super.onStop()

        // Loop over pending HTTP requests and cancel them
        Timber.d("Pending request before dispose: %s", pendingRequests.size)
        // An explicit iterator lets each entry be removed during the loop, so the list is always
        // empty afterwards.
        val iter: MutableIterator<*> = pendingRequests.iterator()
        while (iter.hasNext()) {
            val rq: Disposable? = iter.next() as Disposable?
            if (rq != null) {
                // Null and already-disposed entries are not disposed again, but they are still
                // removed below.
                if (!rq.isDisposed()) {
                    rq.dispose()
                    Timber.d("Request will be disposed")
                }
            }
            iter.remove()
        }

        Timber.d("Pending request after dispose: %s", pendingRequests.size)
    }

    // Activity result listener block

    interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
