package com.drabenex.caldedex.mediation.stack

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.mediation.AdsThroughStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ads.PlaceholderAdActivity

/**
 * Stack (BidMachine) bids from the device: the request that won its auction is the rewarded ad
 * the mediation adapter shows, priced by the bid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StackBiddingTest {

    @Test
    fun rewardedWonByStackBidShowsRewardsAndCloses() {
        AdsThroughStandIns.serve(
            "stack-app",
            AdsThroughStandIns.Served(
                "stack", CaldeDexStackMediationNetwork::class.java.name, 0.01F, "{\"seller_id\":\"1\"}", "{}", bidder = true,
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "stack-app") is InitResult.Success)

        val events = AdsThroughStandIns.playRewarded("rewarded-stack", activity) {
            AdsThroughStandIns.closeAdActivity(PlaceholderAdActivity::class.java)
        }

        assertEquals(listOf("loaded:stack", "showed", "reward", "dismissed"), events)
        // BidMachine's stand-in bids its default floor (0.01) plus a step (0.01).
        assertEquals(0.02F, AdsThroughStandIns.lastLoad?.ecpm)
    }
}
