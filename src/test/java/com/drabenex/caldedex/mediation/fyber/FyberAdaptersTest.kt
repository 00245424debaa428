package com.drabenex.caldedex.mediation.fyber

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
import org.robolectric.shadows.ShadowLog

/**
 * DT Exchange (the fyber adapter) is served and runs for real; with no DT server here it fails,
 * and the waterfall goes on to the next network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FyberAdaptersTest {

    @Test
    fun rewardedComesFromTheNextNetworkWhenDtExchangeFails() {
        AdsThroughStandIns.serve(
            "fyber-app",
            AdsThroughStandIns.Served(
                "fyber", CaldeDexFyberMediationNetwork::class.java.name, 9F,
                "{\"app_id\":\"104567\"}", "{\"spot_id\":\"1532001\"}",
            ),
            AdsThroughStandIns.pangle,
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "fyber-app") is InitResult.Success)

        val events = AdsThroughStandIns.playRewarded("rewarded-fyber", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The real SDK ran and failed to start, with no DT server to answer it.
        assertTrue(ShadowLog.getLogsForTag("CaldeDex-NW-FYBER").any { "Initialization: error" in it.msg })
        assertEquals(listOf("loaded:pangle", "showed", "reward", "dismissed"), events)
    }
}
