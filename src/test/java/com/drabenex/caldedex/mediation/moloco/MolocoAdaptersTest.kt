package com.drabenex.caldedex.mediation.moloco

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
import standin.server.AdServer

/**
 * Moloco as a server-side bidder: its bid token goes with the waterfall request, the server's bid
 * for it comes back in the instance's bid_response, and the interstitial loaded from that bid plays
 * through, priced by the bid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MolocoAdaptersTest {

    @Test
    fun interstitialFromMolocoBidShowsAndCloses() {
        AdsThroughStandIns.serve(
            "moloco-app",
            AdsThroughStandIns.Served(
                "moloco", CaldeDexMolocoMediationNetwork::class.java.name, 2F,
                "{\"app_key\":\"moloco-app-key\"}", "{\"ad_unit_id\":\"moloco-inter\"}",
            ),
        )
        AdServer.setServerBidParam("moloco", "bid_response")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "moloco-app") is InitResult.Success)

        val events = AdsThroughStandIns.playInterstitial("inter-moloco", activity) {
            AdsThroughStandIns.closeAdActivity(PlaceholderAdActivity::class.java)
        }

        assertEquals(listOf("loaded:moloco", "showed", "dismissed"), events)
        assertEquals(2F * 1.25F, AdsThroughStandIns.lastLoad?.ecpm)
    }
}
