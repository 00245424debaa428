package com.galvibex.android.app.helper

import com.drabenex.caldedex.core.api.entities.ShowError
import com.drabenex.caldedex.core.di.DiContainer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest.Companion.DataModel
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.PrefsUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.InterstitialAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The app's ad helpers on the SDK, from a started app with a guest logged in: the SDK's session
 * (started by the rewarded helper with the app key of the resources) and the app's backend are
 * the stand-in servers, whose configuration fills the app's placements from Unity Ads' stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AdHelpersTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()
    }

    private lateinit var activity: NetworkHostActivity
    private val interstitialShows = mutableListOf<String>()

    @Before
    fun startAppWithGuest() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ads_min_user_lvl_standalone" to 2))
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val login = host.apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst().result!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        Profile.setLoggedInUser(Profile(login.user!!))
        // A screen of the logged-in user starts the ad helpers (and with them the SDK).
        activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.awaitMain { DiContainer.coreService.sessionId != null }
        CaldeDexAds.interstitial.addListener(object : InterstitialAds.Listener {
            override fun onShowed(placementId: String) { interstitialShows += placementId }
            override fun onFailedToShow(placementId: String, showError: ShowError) = Unit
            override fun onDismissed(placementId: String) = Unit
        })
    }

    // Jobs 91-100: no ad to show yet: the user is told, the helper closes and the server learns that
    // the ad was unavailable; the ad the app loads (retried until the SDK's session is up) is ready
    // later.
    @Test
    fun a_rewardedUseWithoutAdReportsItUnavailable() {
        val helper = AppController.rewardedVideoHelper!!
        val states = states(helper)
        helper.sendAdAction(extraLife())
        StandInBackend.awaitMain { RewardedVideoHelper.State.NONE in states }
        assertFalse(RewardedVideoHelper.State.REWARDED in states)
        // The use ends unrewarded, so the screen that waits for its result lets go of it.
        assertEquals(RewardedVideoHelper.State.NOT_REWARDED, states.first())
        StandInBackend.awaitMain { "rewarded:view_to_get_extra_life:no-lives:unavailable" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain(60_000) { helper.isAdAvailable() }
    }

    // Job 102: between gameplays the interstitial shows only from the remote minimum level on (the
    // gate InterstitialsFromHomeTest does not reach), and reports the view.
    @Test
    fun b_interstitialBetweenGamesFromTheMinimumLevel() {
        val helper = AppController.interstitialAdHelper!!
        helper.show()
        StandInBackend.awaitMain { helper.isReady() }
        PrefsUtils.putIntPref(1, "finished_level")
        helper.logAdAction(betweenGames())
        StandInBackend.idle(2_000)
        assertTrue(interstitialShows.isEmpty())
        PrefsUtils.putIntPref(2, "finished_level")
        helper.logAdAction(betweenGames())
        StandInBackend.closeAd()
        StandInBackend.awaitMain { "interstitial:view:in-game" in StandInServer.savedAdActions() }
        assertEquals(listOf("test-placement"), interstitialShows)
        StandInBackend.awaitMain { helper.isReady() }
    }

    private fun extraLife() = DataModel(
        null, AdSaveActionRpcRequest.AD_GET_EXTRA_LIFE, AdSaveActionRpcRequest.AD_TYPE_REWARDED,
        AdSaveActionRpcRequest.AD_PLACE_LIVES_DIALOG, AdSaveActionRpcRequest.AD_NETWORK_X3M, 0, 1f
    )

    private fun betweenGames() = DataModel(
        1, null, AdSaveActionRpcRequest.AD_TYPE_INTERESTITIAL, AdSaveActionRpcRequest.AD_PLACE_IN_GAME,
        AdSaveActionRpcRequest.AD_NETWORK_X3M, 0, 1f
    )

    /**
     * The states the helper posts from now on; CLOSED and NONE are posted together, so an
     * observer sees NONE only.
     */
    private fun states(helper: RewardedVideoHelper): List<RewardedVideoHelper.State> {
        val states = mutableListOf<RewardedVideoHelper.State>()
        helper.state.observeForever { states += it }
        states.clear()
        return states
    }
}
