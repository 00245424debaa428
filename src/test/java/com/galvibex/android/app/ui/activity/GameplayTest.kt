package com.galvibex.android.app.ui.activity

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import com.galvibex.android.app.AppController
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.StandInBackend.awaitMain
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetPiggyBankInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.service.DownloadGameIntentService
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.DismissDoubleBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.WalletBottomSheetFragment
import com.galvibex.android.app.ui.fragment.NewGameFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyInGameItemDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuySuccessDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.game.GameLiveData.State
import com.galvibex.android.app.view.claiming.NewClaimingRewardView
import com.galvibex.android.app.view.game.dialogs.PausedDialogFragment
import com.galvibex.gamewebview.GameCallback
import com.galvibex.gamewebview.GameWebView
import com.galvibex.gamewebview.SendMessageHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldedor.android.caldedex.core.api.FillingNetwork
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.AdServer
import standin.server.StandInServer

/**
 * A game opened from Home as its Play button opens it, downloaded and played through the web view's bridge against
 * the stand-in servers. The page's script does not run under Robolectric: the test speaks for the game and reads
 * what the app sent back to the page.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GameplayTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            StandInBackend.start()
            // The app's key gets the test network, which can withhold the reward (skipsReward)
            AdServer.registerApp("test-app-key", "filling=" + FillingNetwork::class.java.name + "@1.5")
        }
    }

    private lateinit var api: ApiNewService
    private lateinit var screen: ActivityController<NewGameActivity>
    private lateinit var fragment: NewGameFragment
    private val state get() = fragment.viewModel.gameLiveData.state.value

    /** A new guest (with a run of won games when given) presses Play on Home; the game downloads and loads. */
    private fun openAGameFromHome(streak: Int = 0) {
        System.setProperty("standin.gameStreak", "$streak")
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // Without a remote value, an extra life is offered from 30% of the mission's score.
        AppController.remoteConfig!!.setDefaultsAsync(emptyMap())
        api = host.apiService
        StandInBackend.registerGuest(api)
        // The splash keeps the registered player's profile.
        Profile.setLoggedInUser(Profile(api.getUser(GetUserRpcRequest()).blockingFirst().result!!))
        val play = PlayTab.open(host)
        play.binding.playBtn.performClick()
        screen = Robolectric.buildActivity(NewGameActivity::class.java, shadowOf(play.requireActivity()).nextStartedActivityForResult.intent).setup()
        awaitMain { screen.get().supportFragmentManager.fragments.any { it is NewGameFragment } }
        fragment = screen.get().fragment
        awaitMain { fragment.viewModel.currentMission.value != null && state == State.DOWNLOADING_GAME }
        // The download service does not run by itself under Robolectric.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val download = generateSequence { started.nextStartedService }.last { it.component?.className == DownloadGameIntentService::class.java.name }
        Robolectric.buildService(DownloadGameIntentService::class.java, download).create().startCommand(0, 1)
        awaitState(State.DOWNLOADING_GAME_SUCCESS)
        game("init", 1, """{"version":"2.5"}""")
        game("gameReady", 2)
        // A loaded game starts by itself.
        awaitState(State.STARTED)
    }

    /**
     * The app loads the rewarded placement once its helper starts (the SDK retries until its session is up), and the
     * SDK again after a show; the load ends within the test that started it.
     */
    @After
    fun closeAll() {
        AppController.rewardedVideoHelper?.let { helper -> awaitMain(60_000) { helper.isAdAvailable() } }
        System.clearProperty("standin.gameStreak")
        System.clearProperty("standin.gameStreakAd")
        FillingNetwork.skipsReward = false
        PrefsUtils.putBooleanPref("geo_block_status_contest_enabled", false)
        PrefsUtils.refreshGeoBlockStatus()
        if (this::screen.isInitialized) screen.pause().stop().destroy()
        PlayTab.closeAll()
    }

    // Job 40: the game asks whether a rewarded video is ready and shows it: the game is paused, the ad shows as
    // "in-game/view", and the reward is answered with videoPlayed 1 (0 for a video closed before its reward).
    @Test
    fun a_rewardedVideoInsideTheGame() {
        openAGameFromHome()
        awaitARewardedAd()
        game("loadRewardedVideo", 3)
        assertEquals(1, answer(3).getAsJsonObject("data").get("videoLoaded").asInt)
        game("showRewardedVideo", 4)
        assertEquals(State.PAUSED, state)
        assertEquals(1, answer(4).getAsJsonObject("data").get("videoPlayed").asInt)
        awaitMain { "rewarded:view:in-game" in StandInServer.savedAdActions() }
        // A video closed before its reward is answered too, with videoPlayed 0 (once the last one's reward is over).
        awaitMain { AppController.rewardedVideoHelper!!.state.value == RewardedVideoHelper.State.NONE }
        awaitARewardedAd()
        FillingNetwork.skipsReward = true
        game("showRewardedVideo", 5)
        assertEquals(0, answer(5).getAsJsonObject("data").get("videoPlayed").asInt)
    }

    // Jobs 35-37, 44-46: the level's game is scored, the saved gameplay finishes the level's first mission on the
    // server, and its reward is offered: the mission's tickets, and the chest whose in-game rewards show before doubling them is
    // offered. Declined ("not now"), the level's progress dialog follows; Continue shows the onboarding sheets queued
    // for the mission step one after another, and the game closes once none is left.
    @Test
    fun aWonGameplaysRewardIsClaimedThenProgressAndOnboardingCloseTheGame() {
        val dialog = winAndOpenTheChest()
        val missions = api.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst()
        assertTrue(missions.result!!.levelMissions[0].finished)
        // The server paid the mission's 5 tickets, the chest's 5 and the level game's first quest's 5
        assertEquals(115_000_000L, missions.user!!.tickets!!.amountMicroToken)
        // The mission's own tickets (5) show before the chest's in-game reward (5 tickets)
        assertEquals(listOf(5, 5), dialog.binding.rewardsLayout.children.mapNotNull { (it as? NewClaimingRewardView)?.root?.virtualToken?.tokenInt }.toList())
        val progress = declineTheDouble(dialog)
        // Back acts as the progress dialog's Continue.
        screen.get().onBackPressed()
        val sheets = mutableListOf<String>()
        awaitMain {
            val sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<BaseBottomSheetDialogFragment>().lastOrNull()
            if (sheet != null && sheet.isResumed) {
                sheets += sheet.javaClass.simpleName
                sheet.dismiss()
            }
            screen.get().isFinishing
        }
        // At mission step 1 the queue holds the wallet (withdraw onboarding).
        assertEquals(listOf(WalletBottomSheetFragment::class.java.simpleName), sheets)
    }

    // Job 95: the won gameplay's in-game rewards are doubled for a rewarded ad; the dialog shows them doubled and
    // its closing button tells the server the doubling ("in-game/view_to_get_double_in_game_rewards"); the game's
    // progress dialog gets the rewards doubled once.
    @Test
    fun aWonGameplaysRewardsAreDoubledForAnAd() {
        val dialog = winAndOpenTheChest()
        awaitARewardedAd()
        val shown = { dialog.binding.rewardsLayout.children.mapNotNull { (it as? NewClaimingRewardView)?.root?.virtualToken?.amountMicroToken }.toList() }
        val before = shown()
        assertTrue(before.isNotEmpty())
        dialog.binding.thirdButton.performClick()
        awaitMain { dialog.binding.fourthButton.visibility == View.VISIBLE && shown() != before }
        assertEquals(before.map { it * 2 }, shown())
        dialog.binding.fourthButton.performClick()
        awaitMain { "rewarded:view_to_get_double_in_game_rewards:in-game" in StandInServer.savedAdActions() && !dialog.isAdded }
        awaitMain { fragment.binding.progressDialog.visibility == View.VISIBLE }
        assertEquals(before.map { it * 2 }.sorted(), fragment.rewards.map { it.amountMicroToken }.sorted())
        // The server pays the doubled rewards too: 115 tickets and the mission's and chest's 10 again
        assertEquals(125_000_000L, StandInBackend.serverTickets(api))
    }

    // Jobs 41 and 44: the settings button pauses the game, the pause dialog's "keep playing" and back resume it; a
    // gameplay far below the mission's score fails, and "try again" restarts the game.
    @Test
    fun pauseResumeThenAFailedGameplayIsTriedAgain() {
        openAGameFromHome()
        // the settings button has an icon to see and tap, with its room on the screen once the game runs
        PlayTab.assertSized(fragment.binding.settingsBtn)
        fragment.binding.settingsBtn.performClick()
        idle()
        assertEquals(State.PAUSED, state)
        val paused = fragment.binding.gameDialogsView.root.pausedDialog.root.composeView
        assertEquals(View.VISIBLE, fragment.binding.gameDialogsView.root.pausedDialog.visibility)
        awaitMain { ComposeNodes.texts(paused).isNotEmpty() }
        // "Give up" first asks to confirm (the game stays paused); "Keep playing" resumes.
        assertTrue(ComposeNodes.click(paused, ComposeNodes.texts(paused).first { it.equals(fragment.getString(R.string.text_give_up), true) }))
        idle()
        assertEquals(PausedDialogFragment.State.CONFIRM_EXIT, fragment.binding.gameDialogsView.root.pausedDialog.state.value)
        assertEquals(State.PAUSED, state)
        assertTrue(ComposeNodes.click(paused, ComposeNodes.texts(paused).first { it.equals(fragment.getString(R.string.text_keep_playing), true) }))
        idle()
        assertEquals(State.STARTED, state)
        assertFalse(screen.get().isFinishing)
        fragment.binding.settingsBtn.performClick()
        idle()
        screen.get().onBackPressed()
        idle()
        assertEquals(State.STARTED, state)

        game("updateScore", 3, """{"score":2}""")
        game("gameOver", 4)
        awaitState(State.GAME_OVER_FAILED)
        val failed = fragment.binding.gameDialogsView.root.gameOverFailedView
        assertEquals(View.VISIBLE, failed.visibility)
        assertTrue(ComposeNodes.click(failed.root.composeView, ComposeNodes.texts(failed.root.composeView).first { it.equals("Try again", true) }))
        idle()
        assertEquals(State.STARTED, state)
        assertEquals(2, fragment.viewModel.gameLiveData.gameplays)
        assertFalse(screen.get().isFinishing)
    }

    // Job 42: a gameplay that ends near the first mission's score (10, the game's next mini mission: above 30% of
    // it) is offered an extra life over the game; back declines it and the gameplay is saved and fails. Tried again
    // and lost again, "Keep playing" buys the life for a gem on the server and the game goes on; lost once more, it
    // fails (one extra life a gameplay), and back then closes the game (no progress dialog is up).
    @Test
    fun aGameplayNearTheMissionScoreIsOfferedAnExtraLife() {
        openAGameFromHome()
        assertEquals(10, fragment.viewModel.gameLiveData.questGameObjects.getMiniMission().minScore)
        game("updateScore", 3, """{"score":5}""")
        game("gameOver", 4)
        awaitState(State.EXTRA_LIFE)
        val offer = fragment.binding.gameDialogsView.root.extraLifeView
        val keep = fragment.getString(R.string.text_keep_playing)
        val dialog = offer.root.composeView
        assertEquals(View.VISIBLE, offer.visibility)
        awaitMain { ComposeNodes.texts(dialog).any { it.equals(keep, true) } }
        screen.get().onBackPressed()
        awaitState(State.GAME_OVER_FAILED)
        assertEquals(View.GONE, offer.visibility)
        val failed = fragment.binding.gameDialogsView.root.gameOverFailedView.root.composeView
        assertTrue(ComposeNodes.click(failed, ComposeNodes.texts(failed).first { it.equals("Try again", true) }))
        awaitState(State.STARTED)

        game("updateScore", 5, """{"score":5}""")
        game("gameOver", 6)
        awaitState(State.EXTRA_LIFE)
        awaitMain { ComposeNodes.texts(dialog).any { it.equals(keep, true) } }
        assertTrue(ComposeNodes.click(dialog, ComposeNodes.texts(dialog).first { it.equals(keep, true) }))
        awaitState(State.STARTED)
        // A guest's 10 gems less the life's 1 (no remote price)
        assertEquals(9, api.baseRequest(GetPiggyBankInfoRpcRequest()).blockingFirst().user!!.gems!!.tokenInt)
        game("gameOver", 7)
        awaitState(State.GAME_OVER_FAILED)
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
    }

    // Job 43: a player with a run of won games who fails is offered to keep the streak; "Keep streak" buys it back
    // on the server (10 tickets, which the player has) and the lost gameplay ends (try again is offered).
    @Test
    fun aLostStreakIsKeptForTickets() {
        openAGameFromHome(streak = 3)
        failAndChoose(fragment.getString(R.string.text_keep_streak))
        awaitMain { fragment.viewModel.gameLiveData.streakSaved }
        awaitState(State.GAME_OVER_FAILED)
        // The server's level still carries the kept run
        assertEquals(3, api.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst().result!!.streak!!.currentStreak)
    }

    // Job 43: "Lose streak" ends the lost gameplay without buying the streak back: the server's level no longer carries it
    @Test
    fun aLostStreakNotKeptIsGone() {
        openAGameFromHome(streak = 3)
        failAndChoose(fragment.getString(R.string.button_lose_streak))
        awaitState(State.GAME_OVER_FAILED)
        assertEquals(null, api.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst().result!!.streak)
    }

    /** The level's gameplay of a player with a run of won games fails: the keep-streak offer shows and [choice] is tapped. */
    private fun failAndChoose(choice: String) {
        game("updateScore", 3, """{"score":1}""")
        // The game's last state comes with its game over, as the stand-in's game page sends it.
        game("gameOver", 4, """{"state":"board-1"}""")
        awaitState(State.SAVE_STREAK)
        val dialog = fragment.binding.gameDialogsView.root.saveStreakView
        awaitMain { ComposeNodes.texts(dialog).isNotEmpty() }
        assertTrue(ComposeNodes.texts(dialog).toString(), ComposeNodes.click(dialog, ComposeNodes.texts(dialog).firstOrNull { it.equals(choice, true) } ?: choice))
    }

    // Job 98: a streak whose recovery the server prices as a rewarded ad is kept once the ad is watched.
    @Test
    fun aLostStreakIsKeptForAnAd() {
        System.setProperty("standin.gameStreakAd", "true")
        openAGameFromHome(streak = 3)
        awaitARewardedAd()
        game("updateScore", 3, """{"score":1}""")
        game("gameOver", 4)
        awaitState(State.SAVE_STREAK)
        assertTrue(fragment.viewModel.gameLiveData.streak!!.streakRecovery.price.ad)
        val dialog = fragment.binding.gameDialogsView.root.saveStreakView
        awaitMain { ComposeNodes.texts(dialog).isNotEmpty() }
        val keep = fragment.getString(R.string.text_keep_streak)
        assertTrue(ComposeNodes.click(dialog, ComposeNodes.texts(dialog).firstOrNull { it.equals(keep, true) } ?: keep))
        awaitMain { fragment.viewModel.gameLiveData.streakSaved }
    }

    // Job 38: the game asks for the player's social data, the player's data, the saved state and the best replay,
    // and logs an event; each answer carries what the server holds.
    @Test
    fun socialAndPlayerDataReachTheGame() {
        openAGameFromHome()
        val me = Profile.getLoggedInUser()!!
        game("requestSocial", 3)
        val social = answer(3).getAsJsonObject("data").getAsJsonObject("socialData").getAsJsonObject("player")
        assertEquals(me.id, social.get("userID").asInt)
        game("requestPlayerData", 4, """{"userID":0}""")
        val player = answer(4).getAsJsonObject("data").getAsJsonObject("player")
        assertEquals(me.id, player.get("userID").asInt)
        // The avatar is handed over as the file the game's folder holds, as with the social data
        assertEquals(social.get("avatar").asString, player.get("avatar")?.asString)

        game("saveState", 5, """{"state":"board-1"}""")
        game("updateScore", 6, """{"score":2}""")
        game("gameOver", 7, """{"replayData":"moves-1","replayVariant":"a"}""")
        awaitState(State.GAME_OVER_FAILED)
        game("requestPlayerSaveState", 8, """{"userID":${me.id}}""")
        assertEquals("board-1", answer(8).getAsJsonObject("data").get("saveState").asString)
        game("requestPlayerReplay", 9, """{"userID":${me.id}}""")
        assertEquals("moves-1", answer(9).getAsJsonObject("data").getAsJsonObject("replay").get("data").asString)

        game("logEvent", 10, """{"eventName":"level","eventValue":"2"}""")
        awaitMain { StandInServer.loggedGameEvents().any { it.endsWith(":level=2") } }

        // Job 37: opened again, the game is handed the state it saved with the answer to its INIT.
        val again = screen.get().intent
        screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(NewGameActivity::class.java, again).setup()
        awaitMain { screen.get().supportFragmentManager.fragments.any { it is NewGameFragment } }
        fragment = screen.get().fragment
        awaitMain { fragment.viewModel.gameLiveData.saveStateData.isNotEmpty() && state == State.DOWNLOADING_GAME_SUCCESS }
        game("init", 11, """{"version":"2.5"}""")
        assertEquals("board-1", answer(11).getAsJsonObject("data").get("saveState").asString)
    }

    // Job 39: an item the game sells for gems is confirmed, paid from the gem balance on the server (10 gems for a
    // guest), and the game is told it was bought, with the balance left
    @Test
    fun anItemTheGameSellsForGemsIsBought() {
        openAGameFromHome()
        game("purchaseItemWithGems", 3, """{"gemCost":4,"itemName":"Booster"}""")
        val offer = screen.get().supportFragmentManager.findFragmentByTag(BuyInGameItemDialogFragment.TAG) as BuyInGameItemDialogFragment
        offer.binding.purchaseBtn.performClick()
        awaitMain { screen.get().supportFragmentManager.findFragmentByTag(BuySuccessDialogFragment.TAG) != null }
        // The game is told the purchase went through and the gem balance after it.
        val bought = answer(3).getAsJsonObject("data")
        assertTrue(bought.get("success").asBoolean)
        assertEquals(6, bought.get("gems").asInt)
        awaitMain { PrefsUtils.getIntPref("pref_user_gems", 0) == 6 }
    }

    // Job 46: at the leaderboard's mission step (4), Continue shows the leaderboard signpost; its Open queues the
    // leaderboard the game screen loaded, and the sheet shows. Named to run first: later in the class the progress
    // dialog's Compose content is not composed under Robolectric.
    @Test
    fun a0_theLeaderboardSignpostOpensTheLeaderboard() {
        val progress = declineTheDouble(winAndOpenTheChest())
        PrefsUtils.putIntPref(4, "finished_mission_order")
        screen.get().onBackPressed()
        val open = fragment.getString(R.string.text_open)
        awaitMain { ComposeNodes.texts(progress).firstOrNull { it.equals(open, true) }?.let { ComposeNodes.click(progress, it) } == true }
        awaitMain { screen.get().supportFragmentManager.fragments.any { it is AssetLeaderboardBottomSheetFragment && it.isResumed } }
    }

    // Job 46: past the leaderboard's mission step its progress dialog card is no longer just unlocked: it shows the
    // progress to the entry fee, and a tap opens the leaderboard the game screen loaded; so does the draw's card. The
    // step is set once the game is open (Home's Play tab writes it from the server as it loads). Named to run early (see a0).
    @Test
    fun a1_theProgressDialogsLeaderboardCardOpensTheLeaderboard() {
        val chest = winAndOpenTheChest()
        PrefsUtils.putIntPref(5, "finished_mission_order")
        // Contests are allowed where the user is (see Prizes).
        PrefsUtils.putBooleanPref("geo_block_status_contest_enabled", true)
        PrefsUtils.refreshGeoBlockStatus()
        val progress = declineTheDouble(chest)
        val fee = fragment.viewModel.leaderboardFlow.value!!.entryFeeVirtualToken.getValue()
        awaitMain { ComposeNodes.click(progress, fee) }
        awaitMain { screen.get().supportFragmentManager.fragments.any { it is AssetLeaderboardBottomSheetFragment && it.isResumed } }
        // The weekly draw the game screen loaded has its card too (past the draw's step, 1): its prize opens the draw.
        awaitMain { fragment.viewModel.drawFlow.value?.let { ComposeNodes.click(progress, it.fullPrizePool.getValue()) } == true }
        awaitMain { screen.get().supportFragmentManager.fragments.any { it is DrawBottomSheetFragment && it.isResumed } }
    }

    /** A won gameplay's reward dialog, its chest opened and the in-game rewards shown with the offer to double them. */
    private fun winAndOpenTheChest(): ClaimRewardDialogFragment {
        openAGameFromHome()
        game("updateScore", 3, """{"score":40}""")
        // The game saves its state past the mission's score: that save is not the gameplay's end (job 37).
        game("saveState", 4, """{"state":"board-1"}""")
        game("gameOver", 5)
        awaitState(State.GAME_OVER_SUCCESS)
        var claim: ClaimRewardDialogFragment? = null
        awaitMain {
            claim = fragment.childFragmentManager.findFragmentByTag(ClaimRewardDialogFragment.TAG) as ClaimRewardDialogFragment?
            claim?.isResumed == true
        }
        val dialog = claim!!
        assertEquals(View.VISIBLE, dialog.binding.assetPackImage.visibility)
        dialog.binding.firstButton.performClick()
        awaitMain { dialog.binding.secondLayout.visibility == View.VISIBLE }
        assertEquals(dialog.getString(R.string.text_double_all_your_rewards), dialog.binding.title.text.toString())
        return dialog
    }

    /** The won gameplay's doubling declined ("not now"): the level's progress dialog shows. */
    private fun declineTheDouble(dialog: ClaimRewardDialogFragment): ComposeView {
        dialog.binding.secondText.performClick()
        var notNow: DismissDoubleBottomSheetFragment? = null
        awaitMain {
            notNow = dialog.childFragmentManager.fragments.filterIsInstance<DismissDoubleBottomSheetFragment>().firstOrNull()
            notNow?.view != null
        }
        assertTrue(ComposeNodes.click(notNow!!.view as ComposeView, dialog.getString(R.string.text_not_now).uppercase()))
        val progress = fragment.binding.progressDialog
        awaitMain { progress.visibility == View.VISIBLE && progress.childCount > 0 }
        return progress
    }

    /** Waits for the rewarded ad the app loads once the ad SDK starts (with the player's profile). */
    private fun awaitARewardedAd() = awaitMain(60_000) { AppController.rewardedVideoHelper!!.isAdAvailable() }

    /** Runs the main looper until the game is in the state (a timeout says which it is in). */
    private fun awaitState(expected: State) {
        try {
            awaitMain { state == expected }
        } catch (e: IllegalStateException) {
            throw AssertionError("expected $expected, was $state")
        }
    }

    /** What the game's page does: a message to the bridge the web view registered. */
    private fun game(method: String, messageId: Int, data: String = "{}") {
        val bridge = shadowOf(fragment.binding.webView).getJavascriptInterface(GameWebView.BRIDGE_NAME) as GameCallback
        assertTrue(bridge.postMessage("""{"request":{"method":"$method","messageId":$messageId,"data":$data}}""", ""))
        idle()
    }

    /** The app's answer to the game's message, once it was sent to the page. */
    private fun answer(messageId: Int): JsonObject {
        var response: JsonObject? = null
        awaitMain {
            val script = shadowOf(fragment.binding.webView).lastEvaluatedJavascript ?: ""
            response = JsonParser.parseString(script.removePrefix(SendMessageHelper.RECEIVER + "(").removeSuffix(")").ifEmpty { "{}" })
                .asJsonObject.getAsJsonObject("response")
            response?.get("messageId")?.asInt == messageId
        }
        return response!!
    }

    /** Runs what is due in the next 50 ms of the main looper's clock (the screen animates, so it never runs dry). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
