/*
 * Checks that starting the splash screen uploads a stored push token not yet marked as uploaded,
 * then sets the uploaded flag.
 */
package com.galvibex.android.app.utility

import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 4: the splash registers the kept FCM token that was not uploaded yet and marks it uploaded
    @Test
    fun splashRegistersThePushTokenAndMarksItUploaded() {
        // commit() writes synchronously, so the token is stored before the splash activity starts.
        UnchangingPrefsUtils.getPrefs().edit().putString("key_push_token", "fcm-token-1").commit()
        StandInBackend.giveDeviceId()
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // Passes once the flag reads true; false is the default while the key is absent.
        StandInBackend.awaitMain { UnchangingPrefsUtils.getPrefs().getBoolean("key_push_token_uploaded", false) }
    }
}
