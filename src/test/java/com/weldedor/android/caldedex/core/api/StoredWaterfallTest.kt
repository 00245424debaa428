package com.weldedor.android.caldedex.core.api

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.galvibex.android.app.StandInBackend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.AdServer
import standin.server.StandInServer

/**
 * Job 121's stored waterfall: the first waterfall answered for a placement is kept on the device (its client-side
 * bidders), and a load whose waterfall request fails is served from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredWaterfallTest {

    @Test
    fun aLoadWhoseWaterfallRequestFailsAuctionsTheStoredBidders() {
        System.setProperty("caldedex.baseUrl", StandInServer.start().trimEnd('/'))
        AdServer.reset()
        AdServer.registerApp(APP_KEY, "bidder=" + BiddingNetwork::class.java.name + "@bid:1", "filling=" + FillingNetwork::class.java.name + "@1.5")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var started = false
        CaldeDexAds.startWith(activity, APP_KEY, InitSettings(test = true)) { started = true }
        awaitMain { started }
        val loaded = mutableListOf<String?>()
        CaldeDexAds.rewarded.addListener(object : RewardedAds.Listener {
            override fun onLoaded(placementId: String, loadResult: LoadResult) { loaded += loadResult.adNetwork }
            override fun onShowed(placementId: String) = Unit
            override fun onFailedToShow(placementId: String, showError: ShowError) = Unit
            override fun onDismissed(placementId: String) = Unit
            override fun onEarnedReward(placementId: String) = Unit
        })
        CaldeDexAds.rewarded.load(PLACEMENT)
        awaitMain { CaldeDexAds.rewarded.isReady(PLACEMENT) }

        // The server no longer knows the app: its waterfall requests get 404.
        AdServer.reset()
        // The shown ad is played through at once, and the placement loads again.
        CaldeDexAds.rewarded.show(PLACEMENT, activity)
        awaitMain { loaded.size == 2 && CaldeDexAds.rewarded.isReady(PLACEMENT) }
        assertEquals(listOf("bidder", "bidder"), loaded)
    }

    private companion object {
        const val APP_KEY = "stored-waterfall-app"
        /** The placement the bidders bid on. */
        const val PLACEMENT = "rewarded-bid"
    }
}
