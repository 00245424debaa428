package com.drabenex.caldedex.mediation.ironsource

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
 * ironSource is served and runs for real; with no ironSource server here its init fails, and the
 * waterfall goes on to the next network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IronSourceAdaptersTest {

    @Test
    fun interstitialComesFromTheNextNetworkWhenIronSourceFails() {
        AdsThroughStandIns.serve(
            "ironsource-app",
            AdsThroughStandIns.Served(
                "ironsource", CaldeDexIronSourceMediationNetwork::class.java.name, 9F,
                "{\"app_key\":\"2a3b4c5d\"}", "{\"instance_id\":\"0\"}",
            ),
            AdsThroughStandIns.pangle,
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "ironsource-app") is InitResult.Success)

        val events = AdsThroughStandIns.playInterstitial("inter-ironsource", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The real SDK ran and failed, with no ironSource server to answer it.
        assertTrue(ShadowLog.getLogsForTag("CaldeDex-NW-IRONSOURCE").any { "init failed" in it.msg })
        assertEquals(listOf("loaded:pangle", "showed", "dismissed"), events)
    }
}
