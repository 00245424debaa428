package com.drabenex.caldedex.mediation.applovin

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxDebuggerActivity
import com.applovin.sdk.AppLovinSdk
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.UserProperties
import com.drabenex.caldedex.core.di.DiContainer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.server.AdServer

/**
 * AppLovin MAX is served and runs for real; with no AppLovin server here its ad fails to load, and
 * the waterfall goes on to the next network. An APS bid set for the ad unit's slot goes with the
 * MAX request. The debugging suite's MAX testing tool opens MAX's mediation debugger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaxAdaptersTest {

    @Test
    fun interstitialComesFromTheNextNetworkWhenMaxFails() {
        val activity = startMax()

        // An APS bid for the ad unit's slot, handed to MAX with the next request.
        MaxMediationAPS.setAdResponse("aps-slot", "aps-bid")
        val events = AdsThroughStandIns.playInterstitial("inter-max", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The real SDK ran and failed, with no AppLovin server to answer it.
        assertTrue(ShadowLog.getLogsForTag("CaldeDex-NW-MAX-POB").any { "onAdLoadFailed" in it.msg })
        assertEquals(listOf("loaded:pangle", "showed", "dismissed"), events)
        // The APS bid went with the MAX request, once.
        assertNull(MaxMediationAPS.popResponseFor("aps-slot"))
        // The user id the SDK was started with is MAX's user identifier.
        assertEquals("user-1", AppLovinSdk.getInstance(activity).settings.userIdentifier)
    }

    @Test
    fun testingToolsOpenMaxsMediationDebugger() {
        val activity = startMax()
        CaldeDexAds.openDebuggingSuite(activity)
        startNext(activity).findViewById<View>(R.id.buttonTestingTools).performClick()
        startNext(activity).findViewById<ViewGroup>(R.id.testingToolsContainer).getChildAt(0).performClick()
        AdsThroughStandIns.waitUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertEquals(MaxDebuggerActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
    }

    /** Starts the SDK with MAX (its ad unit has an APS slot) and Pangle; every test of the class uses this one session. */
    private fun startMax(): Activity {
        AdsThroughStandIns.serve(
            "max-app",
            AdsThroughStandIns.Served(
                "max", CaldeDexMaxPostbidMediationNetwork::class.java.name, 9F,
                "{\"sdk_key\":\"${"k".repeat(86)}\"}", "{\"adunit_id\":\"0123456789abcdef\",\"aps_slot_id\":\"aps-slot\"}",
            ),
            AdsThroughStandIns.pangle,
        )
        AdServer.setUserIdParam("max", "user_id")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Verbose, so that the adapter's load failure is logged.
        var result: InitResult? = null
        CaldeDexAds.startWith(activity, "max-app", InitSettings(UserProperties("user-1"), test = true, verbose = true)) { result = it }
        // The result comes before the networks have started (MAX, then Pangle). The next test reuses this session, so
        // none may end before they have: Robolectric's reset drops their pending callbacks, and the networks never join.
        AdsThroughStandIns.waitUntil { result is InitResult.Success && DiContainer.networks["pangle"] != null }
        return activity
    }

    /** Builds the activity the last startActivity asked for. */
    private fun startNext(activity: Activity): Activity {
        val intent = shadowOf(activity.application).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
