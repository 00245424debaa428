package com.drabenex.caldedex.mediation.unity

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.mediation.AdsThroughStandIns
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Unity Ads from the waterfall: its one full-screen adapter serves the rewarded ad, rewarded when the show completes.
 * With unique request ids on, each request carries its own object id, so two placements load from one Unity placement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnityAdaptersTest {

    @Test
    fun rewardedFromUnityShowsRewardsAndCloses() {
        AdsThroughStandIns.serve(
            "unity-app",
            AdsThroughStandIns.Served(
                "unity", CaldeDexUnityMediationNetwork::class.java.name, 2F,
                "{\"game_id\":\"5500001\",\"adapter_unity_fullscreen_unique_request_id\":\"true\"}", "{\"placement_id\":\"Rewarded_Android\"}",
            ),
            AdsThroughStandIns.Served("pangle", AdsThroughStandIns.pangle.adapterClass, 1F, AdsThroughStandIns.pangle.initParams, AdsThroughStandIns.pangle.instanceParams),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "unity-app") is InitResult.Success)
        // Another placement holds an ad of the same Unity placement, under its own object id.
        CaldeDexAds.rewarded.load("rewarded-unity-other")
        AdsThroughStandIns.waitUntil { CaldeDexAds.rewarded.isReady("rewarded-unity-other") }

        val events = AdsThroughStandIns.playRewarded("rewarded-unity", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        assertEquals(listOf("loaded:unity", "showed", "reward", "dismissed"), events)
    }
}
