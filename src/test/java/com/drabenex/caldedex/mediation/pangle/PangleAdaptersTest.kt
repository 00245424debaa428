/*
 * Serves the shared Pangle config alone, starts the SDK and plays a rewarded ad, closing it by
 * dismissing the latest dialog.
 */
package com.drabenex.caldedex.mediation.pangle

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

/** Pangle from the waterfall: initialised with the served app id, a rewarded ad plays through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PangleAdaptersTest {

    @Test
    fun rewardedFromPangleShowsRewardsAndCloses() {
        AdsThroughStandIns.serve("pangle-app", AdsThroughStandIns.pangle)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "pangle-app") is InitResult.Success)

        // The lambda is true only when a dialog existed and was dismissed, so it stays false while
        // no dialog has been shown.
        val events = AdsThroughStandIns.playRewarded("rewarded-pangle", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The shared pangle config reports its loads as pangle, the same name the fallback tests
        // expect.
        assertEquals(listOf("loaded:pangle", "showed", "reward", "dismissed"), events)
    }
}
