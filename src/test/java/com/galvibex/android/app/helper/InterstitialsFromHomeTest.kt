package com.galvibex.android.app.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.drabenex.caldedex.core.api.entities.ShowError
import com.galvibex.android.app.AppController
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.InterstitialAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * Interstitials from Home, with the remote config that turns them on and the stand-in ad server's
 * configuration filling the app's placements: between games (job 102) and on the return to the app (103).
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialsFromHomeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()
    }

    private val shown = mutableListOf<String>()

    @After
    fun closeHome() {
        PlayTab.closeAll()
        System.clearProperty("standin.startLevel")
        AppController.remoteConfig!!.setDefaultsAsync(emptyMap())
    }

    /** Home for a new signed-up player under the remote config given, once an interstitial is loaded. */
    private fun home(googleId: String, config: Map<String, Any>): HomeActivity {
        AppController.remoteConfig!!.setDefaultsAsync(config)
        val home = homeWithAdReady(googleId)
        CaldeDexAds.interstitial.addListener(object : InterstitialAds.Listener {
            override fun onShowed(placementId: String) { shown += placementId }
            override fun onFailedToShow(placementId: String, showError: ShowError) = Unit
            override fun onDismissed(placementId: String) = Unit
        })
        AppController.interstitialAdHelper!!.show()
        StandInBackend.awaitMain { AppController.interstitialAdHelper!!.isReady() }
        return home
    }

    // Job 102: back on Home from a game, an interstitial shows and its view is reported; after the
    // next game the session's limit (one) lets none show
    @Test
    fun anInterstitialShowsBetweenGamesUpToTheSessionLimit() {
        val home = home("between-games", mapOf("ads_enabled" to 1, "ads_limit_session" to 1))
        val views = StandInServer.savedAdActions().count { it == "interstitial:view:in-game" }

        PlayTab.playAndReturn(home)
        StandInBackend.closeAd()
        StandInBackend.awaitMain { StandInServer.savedAdActions().count { it == "interstitial:view:in-game" } == views + 1 }
        assertEquals(listOf("test-placement"), shown)
        StandInBackend.awaitMain { AppController.interstitialAdHelper!!.isReady() }

        PlayTab.playAndReturn(home)
        StandInBackend.idle(2_000)
        assertEquals(1, shown.size)
        assertEquals(1, PrefsUtils.getIntPref("pref_ads_shown_session_limit"))
    }

    // Job 102's play-time gate: a game that adds less play than the minimum since the last ad
    // shows none; once the play counted reaches it, the next return to Home shows one
    @Test
    fun tooLittlePlaySinceTheLastAdShowsNoInterstitial() {
        val home = home("short-games", mapOf("ads_enabled" to 1, "ads_limit_session" to 5, "ads_min_gameplay_time_standalone" to 60))

        PlayTab.playAndReturn(home)
        StandInBackend.idle(2_000)
        assertEquals(0, shown.size)

        PrefsUtils.putIntPref(60, "pref_play_time_from_last_ad")
        PlayTab.playAndReturn(home)
        StandInBackend.closeAd()
        StandInBackend.awaitMain { shown.size == 1 }
        // The next ad loads within the test: a load left in flight would be cut off by the next test's reset.
        StandInBackend.awaitMain { AppController.interstitialAdHelper!!.isReady() }
    }

    // Job 103: Home goes to the background and comes back: the return interstitial shows; back
    // again within its cooldown, none shows
    @Test
    fun returningToTheAppShowsTheReturnAdThenWaitsForItsCooldown() {
        // Going to the background sets the reminder workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        home("returning", mapOf("app_show_return_ad" to true, "app_return_ad_time" to 180))

        toTheBackgroundAndBack()
        StandInBackend.closeAd()
        StandInBackend.awaitMain { shown.size == 1 }
        // The return ad's own placement shows, not the between-games one that is ready too.
        assertEquals(listOf("test-return-placement"), shown)
        StandInBackend.awaitMain { AppController.appReturnAdHelper!!.isReady() }

        toTheBackgroundAndBack()
        StandInBackend.idle(2_000)
        assertEquals(1, shown.size)
        assertTrue(AppController.appReturnAdHelper!!.isReady())
    }

    /** Home goes to the background and comes back; the process lifecycle, which Robolectric does not drive, follows it. */
    private fun toTheBackgroundAndBack() {
        val home = PlayTab.opened.last()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        home.pause().stop()
        process.currentState = Lifecycle.State.CREATED
        home.start().resume()
        process.currentState = Lifecycle.State.RESUMED
    }
}
