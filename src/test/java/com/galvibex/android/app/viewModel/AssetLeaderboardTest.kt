package com.galvibex.android.app.viewModel

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetLeaderboardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 78: Home asks for the asset leaderboards when it opens and keeps the daily one to offer
    // (a guest short of the entry fee takes no part); its ranking lists the players by tickets
    @Test
    fun homeOffersTheDailyLeaderboardAndItsRankingLoads() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        StandInBackend.awaitMain { home.hasLeaderboard }
        val leaderboard = home.leaderboardState.value!!
        assertEquals("Daily Leaderboard", leaderboard.name)
        assertFalse(leaderboard.participating())

        val model = AssetLeaderboardViewModel()
        model.makeApiCalls(leaderboard)
        StandInBackend.awaitMain { model.rankings.isNotEmpty() }
        assertEquals(1, model.rankings[0].rank)
        assertEquals(100L * 1_000_000L, model.rankings[0].ticketsCount.amountMicroToken)
    }
}
