package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The daily gift (job 76): today's gift is claimed once and pays the day's tickets. */
@RunWith(RobolectricTestRunner::class)
class StreakTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun todaysGiftIsClaimedOnce() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val viewModel = StreakViewModel()
        viewModel.loadData()
        StandInBackend.awaitMain { viewModel.dailyCheckinDays.isNotEmpty() }
        assertEquals(1, viewModel.streak)
        assertFalse(viewModel.claimedToday)

        viewModel.claim()
        StandInBackend.awaitMain { viewModel.claimedToday }

        assertEquals(1, viewModel.claimedDay!!.id)
        assertEquals(110, PrefsUtils.getIntPref("pref_user_tickets"))

        // Opened again the same day, the gift reads as claimed.
        val reopened = StreakViewModel()
        reopened.loadData()
        StandInBackend.awaitMain { reopened.dailyCheckinDays.isNotEmpty() }
        assertTrue(reopened.claimedToday)
        assertEquals(1, reopened.streak)
    }
}
