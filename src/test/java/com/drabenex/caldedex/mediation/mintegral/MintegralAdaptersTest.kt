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

/** Mintegral from the waterfall: initialised with the served app id and key, a rewarded ad (no bid token: the mediation adapter) plays through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MintegralAdaptersTest {

    @Test
    fun rewardedFromMintegralShowsRewardsAndCloses() {
        AdsThroughStandIns.serve(
            "mintegral-app",
            AdsThroughStandIns.Served(
                "mintegral", CaldeDexMintegralMediationNetwork::class.java.name, 2F,
                "{\"app_id\":\"144001\",\"app_key\":\"mintegral-key\"}", "{\"unit_id\":\"2210001\",\"placement_id\":\"1190001\"}",
            ),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "mintegral-app") is InitResult.Success)

        val events = AdsThroughStandIns.playRewarded("rewarded-mintegral", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        assertEquals(listOf("loaded:mintegral", "showed", "reward", "dismissed"), events)
    }
}
