/*
 * Tests the VelvaTo adapter two ways. Through the waterfall, an init config with no app id is
 * refused and Pangle serves the rewarded ad instead. Directly, two adapters are built by hand for
 * one placement id, with no served session, and each manager's listener registry is checked after
 * the second adapter is destroyed.
 */
package com.drabenex.caldedex.mediation.velvato

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.mediation.AdsThroughStandIns
import com.drabenex.caldedex.mediation.velvato.adapter.InterstitialManager
import com.drabenex.caldedex.mediation.velvato.adapter.RewardedManager
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToInterstitialAdapter
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToRewardedAdapter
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
 * VelvaTo runs on the served FairBid SDK. An init without the app id is refused before the SDK
 * starts, and the waterfall goes on to the next network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VelvaToAdaptersTest {

    @Test
    fun rewardedComesFromTheNextNetworkWhenVelvaToHasNoAppId() {
        // The init params are an empty object, so there is no app id; Pangle is listed second to
        // take the request.
        AdsThroughStandIns.serve(
            "velvato-app",
            AdsThroughStandIns.Served(
                "velvato", CaldeDexVelvaToMediationNetwork::class.java.name, 9F,
                "{}", "{\"placement_id\":\"1532001\"}",
            ),
            AdsThroughStandIns.pangle,
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "velvato-app") is InitResult.Success)

        val events = AdsThroughStandIns.playRewarded("rewarded-velvato", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The refusal is logged under the network's tag, which shows VelvaTo was tried and
        // refused.
        assertTrue(ShadowLog.getLogsForTag("CaldeDex-NW-VELVATO").any { "VelvaToInitParams: error on" in it.msg })
        assertEquals(listOf("loaded:pangle", "showed", "reward", "dismissed"), events)
    }

    @Test
    fun adapterRefusedAPlacementLeavesItsHoldersListenerWhenDestroyed() {
        val holder = VelvaToInterstitialAdapter("1532002").apply { load() }
        // A second adapter for the same id loads and is destroyed at once; its destroy must leave
        // the first adapter's listener in place.
        VelvaToInterstitialAdapter("1532002").apply { load() }.destroy()
        assertTrue(InterstitialManager.hasListener("1532002"))
        // The holder is destroyed only after the check, since its listener is the one being
        // checked.
        holder.destroy()

        val rewardedHolder = VelvaToRewardedAdapter("1532003").apply { load() }
        VelvaToRewardedAdapter("1532003").apply { load() }.destroy()
        assertTrue(RewardedManager.hasListener("1532003"))
        rewardedHolder.destroy()
    }
}
