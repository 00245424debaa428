/*
 * Serves Ogury alone for one app, starts the SDK against it and plays a rewarded placement through
 * the waterfall. The ad is closed by finishing the placeholder ad activity, and the test checks
 * the order of the events the play recorded, reward included.
 */
package com.drabenex.caldedex.mediation.ogury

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

/** Ogury from the waterfall: started with the served asset key, a rewarded ad plays through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OguryAdaptersTest {

    @Test
    fun rewardedFromOguryShowsRewardsAndCloses() {
        AdsThroughStandIns.serve(
            "ogury-app",
            AdsThroughStandIns.Served(
                "ogury", CaldeDexOguryMediationNetwork::class.java.name, 2F,
                "{\"asset_key\":\"OGY-1234\"}", "{\"adunit_id\":\"ogury-unit\"}",
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "ogury-app") is InitResult.Success)

        val events = AdsThroughStandIns.playRewarded("rewarded-ogury", activity) {
            // The ad opens in the placeholder activity, so the close step finishes that activity
            // instead of dismissing a dialog.
            AdsThroughStandIns.closeAdActivity(PlaceholderAdActivity::class.java)
        }

        // The reward is recorded between showed and dismissed.
        assertEquals(listOf("loaded:ogury", "showed", "reward", "dismissed"), events)
    }
}
