package com.galvibex.android.app.ui.activity

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /** The tabs whose marker is lit, by name. */
    private fun activeTabs(home: HomeActivity): List<String> {
        val bar = home.tabs.binding!!
        return listOf("shop" to bar.shop, "spin" to bar.spin, "play" to bar.play, "raffles" to bar.luckyGame, "withdraw" to bar.withdraw)
            .filter { it.second.activatedTab }.map { it.first }
    }

    // Job 19: a guest's Home opens on Play; the "extra_move_to_*" flags of a later intent move it to
    // Spin and to the prizes (Raffles)
    @Test
    fun homeOpensOnPlayAndItsExtrasMoveToSpinAndPrizes() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup()
        assertEquals(listOf("play"), activeTabs(controller.get()))

        controller.newIntent(Intent(host, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_MOVE_TO_SPIN, true))
        assertEquals(listOf("spin"), activeTabs(controller.get()))

        controller.newIntent(Intent(host, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_MOVE_TO_PRIZES, true))
        assertEquals(listOf("raffles"), activeTabs(controller.get()))
    }
}
