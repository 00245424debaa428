package com.drabenex.caldedex.mediation

import android.app.Activity
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.galvibex.android.app.StandInBackend
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.InterstitialAds
import com.weldedor.android.caldedex.core.api.RewardedAds
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AdServer
import standin.server.StandInServer

/**
 * Test side of the adapters: the stand-in ad server names one network (its adapter class and its
 * parameters) for an app key, the SDK starts with that key, and the ads' callbacks are collected
 * as "loaded:network", "showed", "reward", "dismissed".
 */
object AdsThroughStandIns {

    /** A network as the stand-in server names it: its adapter class, eCPM (a bidder's floor) and parameters. */
    class Served(
        val name: String,
        val adapterClass: String,
        val ecpm: Float,
        val initParams: String,
        val instanceParams: String,
        val bidder: Boolean = false,
    )

    /** What the last load through this helper reported. */
    var lastLoad: LoadResult? = null

    /** Registers the networks with the stand-in server and points the SDK at it; call before the SDK starts. */
    fun serve(appKey: String, vararg networks: Served) {
        System.setProperty("caldedex.baseUrl", StandInServer.start().trimEnd('/'))
        AdServer.reset()
        AdServer.registerApp(appKey, *networks.map { "${it.name}=${it.adapterClass}@${if (it.bidder) "bid:" else ""}${it.ecpm}" }.toTypedArray())
        networks.forEach { AdServer.setNetworkParams(it.name, it.initParams, it.instanceParams) }
    }

    /** Pangle's stand-in, a network that fills. */
    val pangle = Served(
        "pangle", "com.drabenex.caldedex.mediation.pangle.CaldeDexPangleMediationNetwork", 2F,
        "{\"app_id\":\"8000001\"}", "{\"placement_id\":\"980001\"}",
    )

    fun start(activity: Activity, appKey: String): InitResult {
        var result: InitResult? = null
        CaldeDexAds.startWith(activity, appKey, InitSettings(test = true)) { result = it }
        waitUntil { result != null }
        return result!!
    }

    /** Loads a rewarded ad for the placement, shows it and closes it with close (true once it found the shown ad). */
    fun playRewarded(placementId: String, activity: Activity, close: () -> Boolean): List<String> {
        val events = mutableListOf<String>()
        CaldeDexAds.rewarded.addListener(object : RewardedAds.Listener {
            override fun onLoaded(placementId: String, loadResult: LoadResult) { events += "loaded:${loadResult.adNetwork}"; lastLoad = loadResult }
            override fun onShowed(placementId: String) { events += "showed" }
            override fun onFailedToShow(placementId: String, showError: ShowError) { events += "failed:$showError" }
            override fun onDismissed(placementId: String) { events += "dismissed" }
            override fun onEarnedReward(placementId: String) { events += "reward" }
        })
        CaldeDexAds.rewarded.load(placementId)
        waitUntil { CaldeDexAds.rewarded.isReady(placementId) }
        CaldeDexAds.rewarded.show(placementId, activity)
        waitUntil(close)
        waitUntil { "dismissed" in events }
        // The SDK loads the placement again after the dismissal: wait for it (a load left in flight runs into the next
        // test's session), but it is not part of this play.
        waitUntil { CaldeDexAds.rewarded.isReady(placementId) }
        return events.take(events.indexOf("dismissed") + 1)
    }

    /** Loads an interstitial for the placement, shows it and closes it with close (true once it found the shown ad). */
    fun playInterstitial(placementId: String, activity: Activity, close: () -> Boolean): List<String> {
        val events = mutableListOf<String>()
        CaldeDexAds.interstitial.addListener(object : InterstitialAds.Listener {
            override fun onLoaded(placementId: String, loadResult: LoadResult) { events += "loaded:${loadResult.adNetwork}"; lastLoad = loadResult }
            override fun onShowed(placementId: String) { events += "showed" }
            override fun onFailedToShow(placementId: String, showError: ShowError) { events += "failed:$showError" }
            override fun onDismissed(placementId: String) { events += "dismissed" }
        })
        CaldeDexAds.interstitial.load(placementId)
        waitUntil { CaldeDexAds.interstitial.isReady(placementId) }
        CaldeDexAds.interstitial.show(placementId, activity)
        waitUntil(close)
        waitUntil { "dismissed" in events }
        // The SDK loads the placement again after the dismissal: wait for it (a load left in flight runs into the next
        // test's session), but it is not part of this play.
        waitUntil { CaldeDexAds.interstitial.isReady(placementId) }
        return events.take(events.indexOf("dismissed") + 1)
    }

    /** Builds the ad activity the network's SDK started, then finishes and destroys it; false while none was started. */
    fun closeAdActivity(type: Class<out Activity>): Boolean {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
        Robolectric.buildActivity(type, started).setup().apply { get().finish() }.pause().stop().destroy()
        return true
    }

    /** Runs the main looper until the condition holds; the SDK's calls answer on other threads (a real SDK may take long to start). */
    fun waitUntil(condition: () -> Boolean) = StandInBackend.awaitMain(30_000, condition)
}
