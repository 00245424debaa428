package com.drabenex.caldedex.mediation.applovin

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.mediation.AdsThroughStandIns
import com.drabenex.caldedex.mediation.applovin.max.aps.MaxMediationAPS
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * AppLovin MAX is served and runs for real; with no AppLovin server here its ad fails to load, and
 * the waterfall goes on to the next network. An APS bid set for the ad unit's slot goes with the
 * MAX request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaxAdaptersTest {

    @Test
    fun interstitialComesFromTheNextNetworkWhenMaxFails() {
        AdsThroughStandIns.serve(
            "max-app",
            AdsThroughStandIns.Served(
                "max", CaldeDexMaxPostbidMediationNetwork::class.java.name, 9F,
                "{\"sdk_key\":\"${"k".repeat(86)}\"}", "{\"adunit_id\":\"0123456789abcdef\",\"aps_slot_id\":\"aps-slot\"}",
            ),
            AdsThroughStandIns.pangle,
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Verbose, so that the adapter's load failure is logged.
        var result: InitResult? = null
        CaldeDexAds.startWith(activity, "max-app", InitSettings(test = true, verbose = true)) { result = it }
        AdsThroughStandIns.waitUntil { result != null }
        assertTrue(result is InitResult.Success)

        // An APS bid for the ad unit's slot, handed to MAX with the next request.
        MaxMediationAPS.setAdResponse("aps-slot", "aps-bid")
        val events = AdsThroughStandIns.playInterstitial("inter-max", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The real SDK ran and failed, with no AppLovin server to answer it.
        assertTrue(ShadowLog.getLogsForTag("CaldeDex-NW-MAX-POB").any { "onAdLoadFailed" in it.msg })
        assertEquals(listOf("loaded:pangle", "showed", "dismissed"), events)
        // The APS bid went with the MAX request, once.
        assertNull(MaxMediationAPS.popResponseFor("aps-slot"))
    }
}
