/*
 * Serves Pangle's bidding adapter as a bidder and checks that its bid wins both an interstitial
 * and a rewarded placement. Each test builds its own session through the same start helper, then
 * plays its placement and closes the ad by dismissing the latest dialog. The interstitial test
 * also checks the price the last load carried.
 */
package com.drabenex.caldedex.mediation.pangle

import android.app.Activity
import android.app.Application
import com.bytedance.sdk.openadsdk.api.PAGAd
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

/**
 * Pangle as a client-side bidder: its bid, priced from the request's floor, beats the floor the
 * server sets and the ad it loaded is the one shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PangleBiddingTest {

    @Test
    fun interstitialWonByPangleBidIsPricedByTheBidAndShows() {
        val activity = startWithPangleBidder()

        val events = AdsThroughStandIns.playInterstitial("inter-pangle-bid", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        assertEquals(listOf("loaded:pangle-c2s", "showed", "dismissed"), events)
        // toFloat() makes the expected value a Float, because assertEquals compares boxed objects
        // and a Double would never equal the Float ecpm.
        assertEquals((PAGAd.DEFAULT_PRICE_FLOOR + PAGAd.PRICE_STEP).toFloat(), AdsThroughStandIns.lastLoad?.ecpm)
    }

    @Test
    fun rewardedBidIsFetchedAsBidInfoAndShows() {
        val activity = startWithPangleBidder()

        val events = AdsThroughStandIns.playRewarded("rewarded-pangle-bid", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        assertEquals(listOf("loaded:pangle-c2s", "showed", "reward", "dismissed"), events)
    }

    private fun startWithPangleBidder(): Activity {
        // Served with bidder = true and empty instance params; pangle-c2s is the name the loaded
        // events carry.
        AdsThroughStandIns.serve(
            "pangle-bid-app",
            AdsThroughStandIns.Served(
                "pangle-c2s", CaldeDexPangleC2SNetwork::class.java.name, 0.01F, "{\"app_id\":\"8000001\"}", "{}", bidder = true,
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "pangle-bid-app") is InitResult.Success)
        return activity
    }
}
