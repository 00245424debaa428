package com.galvibex.android.app.firebase.service

import android.content.Intent
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyFirebaseInstanceIdServiceTest {

    // Job 107: Firebase hands a new token to the service the app declares for its messaging
    // events; the token is marked for upload and the old one is forgotten
    @Test
    fun newTokenIsMarkedNotUploaded() {
        UnchangingPrefsUtils.getPrefs().edit().putBoolean("key_push_token_uploaded", true).putString("key_push_token", "old").apply()
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!

        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(declared.serviceInfo.name) as Class<FirebaseMessagingService>
        Robolectric.buildService(serviceClass).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "new-token"))

        assertFalse(UnchangingPrefsUtils.getPrefs().getBoolean("key_push_token_uploaded", true))
        assertFalse(UnchangingPrefsUtils.getPrefs().contains("key_push_token"))
    }
}
