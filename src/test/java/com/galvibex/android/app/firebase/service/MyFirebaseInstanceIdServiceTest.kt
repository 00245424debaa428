package com.galvibex.android.app.firebase.service

import com.galvibex.android.app.utility.UnchangingPrefsUtils
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyFirebaseInstanceIdServiceTest {

    // Job 107: a new token is marked for upload and the old one is forgotten
    @Test
    fun newTokenIsMarkedNotUploaded() {
        UnchangingPrefsUtils.getPrefs().edit().putBoolean("key_push_token_uploaded", true).putString("key_push_token", "old").apply()

        Robolectric.buildService(MyFirebaseInstanceIdService::class.java).create().get().onNewToken("new-token")

        assertFalse(UnchangingPrefsUtils.getPrefs().getBoolean("key_push_token_uploaded", true))
        assertFalse(UnchangingPrefsUtils.getPrefs().contains("key_push_token"))
    }
}
