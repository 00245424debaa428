package com.galvibex.android.app.utility

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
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

    // Job 4: the FCM token is kept and registered with the server, then marked uploaded
    @Test
    fun pushTokenIsRegisteredAndMarkedUploaded() {
        val screen = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()

        Utility.sendPushToken(screen, screen.apiService, "fcm-token-1", "android-1")
        StandInBackend.awaitMain { UnchangingPrefsUtils.getPrefs().getBoolean("key_push_token_uploaded", false) }

        assertEquals("fcm-token-1", UnchangingPrefsUtils.getPrefs().getString("key_push_token", null))
    }
}
