/*
 * Serves InMobi alone as the waterfall for one app, starts the SDK against that config from a
 * plain activity, and plays an interstitial placement. The ad is closed by finishing InMobi's own
 * ad activity, and the test then checks the order of the events the play recorded.
 */
package com.drabenex.caldedex.mediation.inmobi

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
import com.inmobi.ads.rendering.InMobiAdActivity
import org.robolectric.annotation.Config

/** InMobi from the waterfall: its one full-screen adapter serves the interstitial, shown in InMobi's activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InMobiAdaptersTest {

    @Test
    fun interstitialFromInMobiShowsInItsActivityAndCloses() {
        AdsThroughStandIns.serve(
            "inmobi-app",
            AdsThroughStandIns.Served(
                "inmobi", CaldeDexInmobiMediationNetwork::class.java.name, 2F,
                "{\"account_id\":\"inmobi-account\"}", "{\"placement_id\":\"1700001\"}",
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The play below needs a started SDK, so a failed start ends the test here instead of at a
        // missing load.
        assertTrue(AdsThroughStandIns.start(activity, "inmobi-app") is InitResult.Success)

        val events = AdsThroughStandIns.playInterstitial("inter-inmobi", activity) {
            AdsThroughStandIns.closeAdActivity(InMobiAdActivity::class.java)
        }

        // Only inmobi is served, so no other network could have loaded this ad.
        assertEquals(listOf("loaded:inmobi", "showed", "dismissed"), events)
    }
}
