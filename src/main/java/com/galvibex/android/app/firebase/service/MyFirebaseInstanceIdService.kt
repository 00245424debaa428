/*
 * On a new push token, clears the stored token and marks it not uploaded, so the token counts as
 * unsent. It then passes the token to AppsFlyer for uninstall tracking.
 */
package com.galvibex.android.app.firebase.service

import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.google.firebase.messaging.FirebaseMessagingService
import timber.log.Timber

class MyFirebaseInstanceIdService : FirebaseMessagingService() {

    /**
     * Called when a new push token is generated.
     */
    override fun onNewToken(newToken: String) {
        Timber.d("onTokenRefresh invoked")

        //mark push token not uploaded
        UnchangingPrefsUtils.getPrefs().edit().putBoolean("key_push_token_uploaded", false).apply()
        // Putting null for a SharedPreferences key removes that key.
        UnchangingPrefsUtils.getPrefs().edit().putString("key_push_token", null).apply()

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
    }
}
