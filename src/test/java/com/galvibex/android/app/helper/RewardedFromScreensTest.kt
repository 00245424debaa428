package com.galvibex.android.app.helper

import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.AppController
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.openLuckyGame
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.LottoBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.WofFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimLottoDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * Rewarded uses from the screens a user taps on Home, with the stand-in network filling every
 * placement: the ad shows, the server gets the use's action and the screen gives its reward.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedFromScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.startWithAds()
    }

    /** The SDK loads the placement again after a show; the load ends within the test that showed it. */
    @After
    fun closeHome() {
        StandInBackend.awaitMain { AppController.rewardedVideoHelper!!.isAdAvailable() }
        PlayTab.closeAll()
        System.clearProperty("standin.adEntries")
    }

    /**
     * Home for a new signed-up player (the lotto wants one), once the rewarded ad the app loads is
     * ready. The ad helper keeps the first test's screen and its session, so each test's player is
     * another one.
     */
    private fun homeWithAdReady(googleId: String): HomeActivity {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.signUp(host.apiService, googleId)
        // The first screen of a logged-in user starts the ad helpers, which keep it for the process
        // (Home is destroyed after each test).
        Robolectric.buildActivity(NetworkHostActivity::class.java).setup()
        val home = PlayTab.home(host)
        StandInBackend.awaitMain(60_000) { AppController.rewardedVideoHelper?.isAdAvailable() == true }
        return home
    }

    // Jobs 96 and 105: the lotto claim's double button shows an ad; its impression reaches AppsFlyer
    // and restarts the play time since the last ad; the server gets the double action and the
    // dialog shows the tickets doubled
    @Test
    fun doubleTicketsOnTheLottoClaimShowsTheAdAndDoublesTheReward() {
        val home = homeWithAdReady("lotto-claimer")
        // 3 and 14 are drawn: two matches pay 100 tickets.
        home.apiService.batchDifferentRequest(arrayListOf(EnterLottoRpcRequest(1, arrayListOf(3, 14, 30, 36, 47), 9))).blockingFirst()
        PrefsUtils.putIntPref(120, "pref_play_time_from_last_ad")

        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        // Last week's drawn raffle comes before the lotto.
        Prizes.claimButton(play, 1).performClick()
        lateinit var dialog: ClaimLottoDialogFragment
        StandInBackend.awaitMain {
            (home.supportFragmentManager.findFragmentByTag(ClaimLottoDialogFragment.TAG) as ClaimLottoDialogFragment?)?.also { dialog = it }?.view != null
        }
        dialog.binding.rewardedVideoButtons.doubleTicketsBtn.performClick()

        StandInBackend.awaitMain { "rewarded:view_to_get_double_tickets:lotto-claim" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { dialog.binding.ticketsRewardText.text.toString() == "200" }
        val revenue = AppsFlyerLib.getInstance().loggedEvents.last { it["eventName"] == "af_ad_revenue" }
        assertEquals("lotto-claim", revenue["placement"])
        assertEquals("filling", revenue["monetization_network"])
        assertEquals(0, PrefsUtils.getIntPref("pref_play_time_from_last_ad"))
    }

    // Job 94: a lotto offered for an ad is entered once the ad has rewarded
    @Test
    fun lottoOfferedForAnAdIsEnteredAfterTheAd() {
        System.setProperty("standin.adEntries", "true")
        val home = homeWithAdReady("lotto-player")
        LottoBottomSheetFragment.show(home, 1, object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {}
        })
        lateinit var sheet: LottoBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<LottoBottomSheetFragment>().firstOrNull()
            if (shown != null) sheet = shown
            shown?.state?.value == LottoBottomSheetFragment.State.PICK_NUMBERS
        }
        listOf(3, 14, 25, 36, 47).forEach { sheet.selectedNumber(it) }
        sheet.adapter.selectedNumber = 7

        sheet.binding.enterButton.performClick()

        StandInBackend.awaitMain { "rewarded:view_to_enter_lotto:lotto" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { PrefsUtils.getBooleanPref("lotto_picked", false) }
    }

    // Job 100: a lucky game offered for an ad spins once the ad has rewarded
    @Test
    fun luckyGameOfferedForAnAdSpinsAfterTheAd() {
        System.setProperty("standin.adEntries", "true")
        val home = homeWithAdReady("wheel-player")
        home.openLuckyGame(object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {}
        })
        var wof: WofFragment? = null
        StandInBackend.awaitMain {
            wof = home.supportFragmentManager.fragments.filterIsInstance<LuckyGameBottomSheetFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<WofFragment>()?.firstOrNull()
            wof?.view != null && wof!!.viewModel.currentGame.value != null
        }

        wof!!.binding.spinNow.performClick()

        StandInBackend.awaitMain { "rewarded:view_to_spin_lucky_game:dashboard" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { wof!!.viewModel.spinResult.value != null }
    }
}
