package com.galvibex.android.app.service

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.SplashActivity
import com.galvibex.android.app.utility.DataValidityUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataVerificationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 15: outdated games are dropped, the multipliers and the sync date are stored
    @Test
    fun verificationDropsOutdatedGamesAndRecordsTheSync() {
        StandInBackend.registerGuest(Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get().apiService)
        // The stand-in's games are at release 3: game 1 is outdated, game 2 current
        DataValidityUtils.getDataValidityPrefs().edit().putString("games_releases", "1,2;2,3").commit()
        // the splash of a user whose data were never verified starts the verification
        StandInBackend.giveDeviceId()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component!!.className == DataVerificationIntentService::class.java.name }
        val service = Robolectric.buildIntentService(DataVerificationIntentService::class.java, intent).create().get()

        // The service waits on its worker thread for the answer, which arrives on the main looper
        service.onStartCommand(intent, 0, 1)
        StandInBackend.awaitMain { PrefsUtils.getStringPref("pref_data_verification_sync_date", null) != null }

        assertEquals("2,3", DataValidityUtils.getDataValidityPrefs().getString("games_releases", null))
        assertEquals(2f, UnchangingPrefsUtils.getPrefs().getFloat("lucky_multiplier_tier_2", 0f))
    }
}
