package com.drabenex.caldedex.mediation.mintegral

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
import org.robolectric.shadows.ShadowDialog
import standin.server.AdServer

/** Mintegral from the waterfall: initialised with the served app id and key, a rewarded ad plays through, with no bid token
 * (the mediation adapter) or from the server's bid (the bidding adapter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MintegralAdaptersTest {

    @Test
    fun rewardedFromMintegralShowsRewardsAndCloses() {
        val activity = startMintegral()

        val events = AdsThroughStandIns.playRewarded("rewarded-mintegral", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        assertEquals(listOf("loaded:mintegral", "showed", "reward", "dismissed"), events)
    }

    @Test
    fun rewardedWonByMintegralsServerBidLoadsFromTheBidAndPlays() {
        // Its own unit: the first test's ad, loaded again after its dismissal, holds 2210001 (one load per unit id).
        val activity = startMintegral("2210002")
        // The server auctions Mintegral's bid token and hands the bid over as bid_token: the bidding adapter loads it.
        AdServer.setServerBidParam("mintegral", "bid_token")

        val events = AdsThroughStandIns.playRewarded("rewarded-mintegral-bid", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        assertEquals(listOf("loaded:mintegral", "showed", "reward", "dismissed"), events)
        assertEquals(2F * 1.25F, AdsThroughStandIns.lastLoad?.ecpm)
    }

    /** Starts the SDK with Mintegral serving the unit; every test of the class uses this one session. */
    private fun startMintegral(unitId: String = "2210001"): Activity {
        AdsThroughStandIns.serve(
            "mintegral-app",
            AdsThroughStandIns.Served(
                "mintegral", CaldeDexMintegralMediationNetwork::class.java.name, 2F,
                "{\"app_id\":\"144001\",\"app_key\":\"mintegral-key\"}", "{\"unit_id\":\"$unitId\",\"placement_id\":\"1190001\"}",
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "mintegral-app") is InitResult.Success)
        return activity
    }
}
