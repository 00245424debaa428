package com.galvibex.android.app.helper

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.openLuckyGame
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.LottoBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningBoosterBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment
import com.galvibex.android.app.ui.fragment.LuckyGameFragment
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.WofFragment
import com.galvibex.android.app.ui.fragment.openFriendsMine
import com.galvibex.android.app.ui.fragment.dialog.ClaimLevelRewardDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * Rewarded uses from the screens a user taps on Home, with the stand-in ad server's configuration
 * filling the app's placements: the ad shows, the user closes it, the server gets the use's action and
 * the screen gives its reward.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class RewardedFromScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()
    }

    /**
     * The SDK loads the placement again after a show, and the helper's state closes a second after
     * it; both end within the test that showed it (the next test's screen would see its reward).
     */
    @After
    fun closeHome() {
        val helper = AppController.rewardedVideoHelper!!
        StandInBackend.awaitMain { helper.isAdAvailable() && helper.state.value.let { it == null || it == RewardedVideoHelper.State.NONE } }
        PlayTab.closeAll()
        listOf("standin.adEntries", "standin.startLevel", "standin.adFreeUser").forEach { System.clearProperty(it) }
        AppController.remoteConfig!!.setDefaultsAsync(emptyMap())
    }

    // Job 96: the level reward's multiply button (stopped on x3) shows the ad, which doubles its
    // tickets as the lotto and raffle claims do
    @Test
    fun levelRewardDoubledByAnAdShowsItsAd() {
        val dialog = openLevelReward("level-finisher")
        val buttons = dialog.binding.rewardedVideoButtons
        StandInBackend.awaitMain { buttons.luckyMultiplierView.text.toString() == "x3" }
        // It runs through the server's lucky ticket multiplier tiers (1.5, 2 and 3), and no other
        val shown = mutableSetOf<String>()
        repeat(8) { StandInBackend.idle(400); shown += buttons.luckyMultiplierView.text.toString() }
        assertEquals(setOf("x1.5", "x2", "x3"), shown)
        StandInBackend.awaitMain { buttons.luckyMultiplierView.text.toString() == "x3" }

        buttons.doubleTicketsBtn.performClick()
        StandInBackend.closeAd()

        StandInBackend.awaitMain { "rewarded:view_to_get_double_tickets:level-reward" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { dialog.ticketCount != 10 }
        assertEquals(20, dialog.ticketCount)
    }

    // Job 96: with the lucky multiplier off (remote -2), the level reward offers a plain double even where the
    // remote layout (version 2) would put the multiplied count on the double button: the claim button shows the
    // 10 tickets and the double button its text
    @Test
    fun levelRewardWithoutTheLuckyMultiplierOffersAPlainDouble() {
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("app_onboarding_lucky_ticket_multiplier" to -2, "app_lucky_ticket_multiplier_version" to 2))
        val buttons = openLevelReward("plain-doubler").binding.rewardedVideoButtons
        assertEquals(View.GONE, buttons.luckyMultiplierView.visibility)
        assertEquals("10", buttons.claimBtn.findViewById<TextView>(R.id.currencyText).text.toString())
        assertEquals(buttons.context.getString(R.string.button_double_reward), buttons.doubleTicketsBtn.findViewById<TextView>(R.id.buttonText).text.toString())
    }

    /** The level reward dialog, opened from the Play tab once the first level's three missions are played. */
    private fun openLevelReward(googleId: String): ClaimLevelRewardDialogFragment {
        val home = homeWithAdReady(googleId)
        // Each mission needs ten points more than the one before.
        (1..3).forEach { home.apiService.batchDifferentRequest(arrayListOf(SaveGameplayRpcRequest(1, 10 * it, 30, null, null, null, null, it))).blockingFirst() }
        PlayTab.leaveAndReturn(home)
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { play.binding.currentLevelText.text.toString() == play.getString(R.string.button_claim) }
        play.binding.playBtn.performClick()
        return PlayTab.awaitShown<ClaimLevelRewardDialogFragment>(play) { it.view != null }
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
        StandInBackend.closeAd()

        StandInBackend.awaitMain { "rewarded:view_to_enter_lotto:lotto" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { PrefsUtils.getBooleanPref("lotto_picked", false) }
        // The ad paid the entry: the player keeps 100 tickets
        assertEquals(100_000_000L, StandInBackend.serverTickets(home.apiService))
    }

    // Job 100: a lucky game offered for an ad spins once the ad has rewarded
    @Test
    fun luckyGameOfferedForAnAdSpinsAfterTheAd() {
        System.setProperty("standin.adEntries", "true")
        val home = homeWithAdReady("wheel-player")
        val wof = openWheel(home)

        wof.binding.spinNow.performClick()
        StandInBackend.closeAd()

        StandInBackend.awaitMain { "rewarded:view_to_spin_lucky_game:dashboard" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { wof.viewModel.spinResult.value != null }
        // The ad paid the spin: the player has 100 tickets and the prize
        val prize = wof.viewModel.spinResult.value!!.rewards[0].amountMicroToken
        assertEquals(100_000_000L + prize, StandInBackend.serverTickets(home.apiService))
        // The golden wheel (1,000 tickets when paid) is offered for an ad too: it is not locked for want of tickets.
        // The first tap after the spin reloads the games, and their answer shows the game then shown again:
        // the second tap waits for it.
        StandInBackend.awaitMain { !wof.viewModel.busy }
        val spun = wof.viewModel.luckyGames.toList()
        wof.binding.nextLuckyGame.performClick()
        StandInBackend.awaitMain {
            wof.viewModel.currentGame.value?.id == 2 && wof.viewModel.luckyGames.none { game -> spun.any { it === game } }
        }
        wof.binding.nextLuckyGame.performClick()
        StandInBackend.awaitMain { wof.viewModel.currentGame.value?.id == 3 }
        assertEquals(View.GONE, wof.binding.wofLockedLayout.visibility)
    }

    // Job 104: a player the server has made ad-free comes back from a game to no interstitial,
    // though one is loaded and the remote config shows them, and spins the lucky game offered for
    // an ad at once, without the ad
    @Test
    fun adFreePlayerSeesNoInterstitialAndIsRewardedWithoutTheAd() {
        System.setProperty("standin.adEntries", "true")
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("ads_enabled" to 1, "ads_limit_session" to 5))
        val home = homeWithAdReady("ad-free-player", adFree = true)
        StandInBackend.awaitMain { Utility.areAdsDisabled() }
        val interstitial = AppController.interstitialAdHelper!!
        interstitial.show()
        StandInBackend.awaitMain { interstitial.isReady() }
        val saved = StandInServer.savedAdActions().size

        PlayTab.playAndReturn(home)
        assertTrue(interstitial.isReady())
        val wof = openWheel(home)
        wof.binding.spinNow.performClick()

        StandInBackend.awaitMain { wof.viewModel.spinResult.value != null }
        assertTrue(AppController.rewardedVideoHelper!!.isAdAvailable())
        assertEquals(saved, StandInServer.savedAdActions().size)
    }

    // Job 92: the village's sheet (Home's Play tab) offers a boost of the running mining session
    // for an ad; once watched the server boosts it, and the Play tab's mining shows the boost; the
    // mining list's other event boosts its own session for an ad the same way. The
    // Play tab's own mining card, which boosts the same way, shows only for a mining without a
    // village. Runs first: in a later test of the JVM the sheet's Compose content stays empty.
    @Test
    fun a_miningBoostOfferedForAnAdBoostsTheSessionAfterTheAd() {
        System.setProperty("standin.adEntries", "true")
        // Past mining's onboarding step
        val home = homeWithAdReady("mining-booster", level = 5)
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { play.view != null && ComposeNodes.texts(play.binding.leftIconsView).isNotEmpty() }
        // The Play tab asks for the mining from its second load on.
        PlayTab.leaveAndReturn(home)
        StandInBackend.awaitMain { play.binding.miningComposeView.visibility == View.VISIBLE && play.viewModel.mainMining?.miningUser != null }
        play.binding.villageBackground.performClick()
        val sheet = PlayTab.awaitShown<MiningCustomBottomSheetFragment>(play) { it.binding.contentLayout.visibility == View.VISIBLE }

        StandInBackend.awaitMain { ComposeNodes.click(sheet.binding.composeView, home.getString(R.string.button_boost).uppercase()) }
        PlayTab.awaitShown<MiningBoosterBottomSheetFragment>(play).binding.boostButton.performClick()
        StandInBackend.closeAd()

        StandInBackend.awaitMain { "rewarded:view_to_get_mining_booster:mining" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { play.viewModel.mainMining?.activeBoost != null }

        // The mining list's other event offers its boost for an ad too: the ad boosts that event's session.
        val silver = openFriendsMine(play)
        silver.binding.miningButton.performClick()
        StandInBackend.awaitMain {
            silver.viewModel.mining.state == Mining.Companion.State.DURING_MINING_SESSION && AppController.rewardedVideoHelper!!.isAdAvailable()
        }
        silver.binding.boosterButton.performClick()
        StandInBackend.closeAd()
        StandInBackend.awaitMain { silver.viewModel.mining.activeBoost != null && silver.binding.llBoost.visibility == View.VISIBLE }
        // The sheet shows the boost's multiplier as the server sends it (2).
        assertEquals("2\u00d7", silver.binding.llTokenMined5.text.toString())
        // Job 71: the boost's time left reads beside its multiplier, not over it
        StandInBackend.idle(100)
        assertTrue(silver.binding.llTokenMined6.left >= silver.binding.llTokenMined5.right)
    }

    // Job 99: the instant raffle's stamp offered for an ad is given once the ad has rewarded
    @Test
    fun raffleStampOfferedForAnAdIsGivenAfterTheAd() {
        System.setProperty("standin.adEntries", "true")
        // The raffles open at level 2, once the Play tab has loaded the player's missions (a list
        // shown before that offers no entry).
        val home = homeWithAdReady("stamp-collector", level = 2)
        StandInBackend.awaitMain { PrefsUtils.isRafflesOnboarding() }
        home.tabs.binding!!.luckyGame.findViewById<View>(R.id.btnTab).performClick()
        val raffles = home.supportFragmentManager.fragments.filterIsInstance<LuckyGameFragment>().single()
        val list = raffles.binding.recyclerView
        var entry: View? = null
        StandInBackend.awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            entry = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.entryButton)
            entry?.visibility == View.VISIBLE
        }
        val states = mutableListOf<RewardedVideoHelper.State>()
        val observer = Observer<RewardedVideoHelper.State> { states += it }
        AppController.rewardedVideoHelper!!.state.observeForever(observer)

        entry!!.performClick()
        StandInBackend.closeAd()

        StandInBackend.awaitMain { raffles.viewModel.stamp != null }
        AppController.rewardedVideoHelper!!.state.removeObserver(observer)
        assertTrue(RewardedVideoHelper.State.REWARDED in states)
        assertEquals(listOf(raffles.viewModel.stamp), raffles.viewModel.raffle!!.userStamps)
    }

    /** Opens the lucky games from Home, once the wheel shows its game. */
    private fun openWheel(home: HomeActivity): WofFragment {
        home.openLuckyGame(object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {}
        })
        var wof: WofFragment? = null
        StandInBackend.awaitMain {
            wof = home.supportFragmentManager.fragments.filterIsInstance<LuckyGameBottomSheetFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<WofFragment>()?.firstOrNull()
            wof?.view != null && wof!!.viewModel.currentGame.value != null
        }
        return wof!!
    }
}

/**
 * Home for a new signed-up player (the lotto wants one) at the level given, once a rewarded ad
 * is ready. The ad helper keeps the first test's screen and its session, so each test's player
 * is another one. An ad-free player is one the server has made so (standin.adFreeUser).
 */
internal fun homeWithAdReady(googleId: String, level: Int = 1, adFree: Boolean = false): HomeActivity {
    val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
    System.setProperty("standin.startLevel", level.toString())
    val player = StandInBackend.signUp(host.apiService, googleId)
    if (adFree) System.setProperty("standin.adFreeUser", player.id.toString())
    // The first screen of a logged-in user starts the ad helpers, which keep it for the process
    // (Home is destroyed after each test).
    Robolectric.buildActivity(NetworkHostActivity::class.java).setup()
    val home = PlayTab.home(host)
    StandInBackend.awaitMain(60_000) { AppController.rewardedVideoHelper?.isAdAvailable() == true }
    return home
}
