/*
 * Serves Vungle alone, starts the SDK and plays an interstitial through the waterfall. The ad is
 * closed by finishing the placeholder ad activity, and the test then checks the recorded events in
 * order.
 */
package com.drabenex.caldedex.mediation.vungle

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

/** Vungle from the waterfall: initialised with the served app id, an interstitial plays through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VungleAdaptersTest {

    @Test
    fun interstitialFromVungleShowsAndCloses() {
        // The app id goes in the init params and the placement id in the instance params; vungle
        // is the name the loaded event carries.
        AdsThroughStandIns.serve(
            "vungle-app",
            AdsThroughStandIns.Served(
                "vungle", CaldeDexVungleMediationNetwork::class.java.name, 2F,
                "{\"app_id\":\"vungle-app-id\"}", "{\"placement_id\":\"VUNGLE-INTER\"}",
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "vungle-app") is InitResult.Success)

        val events = AdsThroughStandIns.playInterstitial("inter-vungle", activity) {
            AdsThroughStandIns.closeAdActivity(PlaceholderAdActivity::class.java)
        }

        // An interstitial records no reward event between showed and dismissed.
        assertEquals(listOf("loaded:vungle", "showed", "dismissed"), events)
    }
}
