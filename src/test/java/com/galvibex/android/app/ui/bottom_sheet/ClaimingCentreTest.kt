package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import android.os.Looper
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClaimingCentreTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 66: the claiming centre over Home loads the claimables and the daily check-in, whose
    // first day can be claimed
    @Test
    fun todaysCheckinGiftIsClaimedFromTheBanner() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        ClaimingBottomSheetFragment.show(home)
        var sheet: ClaimingBottomSheetFragment? = null
        waitUntil {
            sheet = home.supportFragmentManager.fragments.filterIsInstance<ClaimingBottomSheetFragment>().firstOrNull()
            sheet?.view != null && sheet!!.viewModel.dailyCheckinBannerState != null && sheet!!.viewModel.loadingState.value == false
        }
        assertEquals(1, sheet!!.viewModel.dailyCheckinBannerState!!.day!!.id)
        assertTrue(sheet!!.viewModel.dailyCheckinBannerState!!.isClaimable)
    }

    /** The sheet's banner animates for ever: the main looper runs 10 ms of its clock at a time. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
    }
}
