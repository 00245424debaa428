package com.galvibex.android.app.utility.game

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.AppController
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.StandInBackend.awaitMain
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.service.DownloadGameIntentService
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.game.GameLiveData.State
import com.galvibex.android.app.view.game.Match3GameToolbarView
import com.galvibex.android.app.view.game.dialogs.DownloadingGameFailedDialogFragment
import com.galvibex.android.app.view.game.game_dialog.DownloadingGameFailedDialogView
import com.galvibex.android.app.view.game.game_dialog.LoadingNextMissionGameDialogView
import com.galvibex.gamewebview.GameCallback
import com.galvibex.gamewebview.GameWebView
import com.galvibex.gamewebview.SendMessageHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A game in its web view, from a started app with a guest logged in, against the stand-in servers. The page's script
 * does not run under Robolectric, so the test speaks for the game: it calls the bridge the web view registered, as the
 * page does, and reads what the app sent back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class GameBridgeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()
    }

    private lateinit var webView: GameWebView
    private lateinit var liveData: GameLiveData
    private lateinit var controller: GameController

    /** The score saves asked of the app: "calledFromSaveState:saveState". */
    private val saves = mutableListOf<String>()
    private var streakReloads = 0

    private val gameApi = object : GameApiInterface {
        override fun getPlayerData(messageId: Int, playerId: Int) = Unit
        override fun getPlayerSaveState(messageId: Int, userID: Int) = Unit
        override fun getPlayerReplay(messageId: Int, userID: Int) = Unit
        override fun logEvent(eventName: String?, eventValue: String?) = Unit
        override fun purchaseItemWithGems(item: com.galvibex.android.app.model.ItemForGems) = Unit
        override fun reloadQuests() = Unit
        override fun reloadStreak() {
            streakReloads++
        }

        override fun saveScore(calledFromSaveState: Boolean, saveState: String?, replayData: String?, replayVariant: String?,
                               completedGameLevelRewardIds: ArrayList<Int>?) {
            saves += "$calledFromSaveState:$saveState"
        }
    }

    @Before
    fun openGame() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val login = host.apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst().result!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        Profile.setLoggedInUser(Profile(login.user!!))
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        webView = GameWebView(activity)
        activity.setContentView(webView)
        liveData = GameLiveData()
        liveData.game = NewGame(1, "Tropical Crush", null, NewGame.Release(3, "games/1/release-3.zip"), "match3")
        // The gameplay plays a mini mission of 100 points.
        liveData.questGameObjects.setMissions(null, arrayListOf(MiniMission().apply { minScore = 100 }), "", null, false, 0)
        controller = GameController(webView, liveData, activity, gameApi, AdGameHelper())
        webView.setup(controller, GameCallback(controller, webView))
        idle()
    }

    // Job 37: the game's INIT is answered with the player's context, GAME_READY loads it, Play sends START, scores
    // (but a ghost's) and SAVE_STATE reach the app, and the end of the gameplay saves the score.
    @Test
    fun bridgeLifecycleScoresAndSavesTheGameplay() {
        game("init", 1, """{"version":"2.5"}""")
        assertEquals(State.LOADING_GAME, liveData.state.value)
        val init = lastMessage().getAsJsonObject("response")
        assertEquals(1, init.get("messageId").asInt)
        assertEquals("android", init.getAsJsonObject("data").get("platform").asString)
        game("gameReady", 2)
        assertEquals(State.LOADED, liveData.state.value)

        controller.play()
        idle()
        assertEquals(State.STARTED, liveData.state.value)
        assertEquals("start", lastRequest().get("method").asString)
        game("updateScore", 3, """{"score":40}""")
        game("updateScore", 4, """{"score":900,"ghostScore":true}""")
        assertEquals(40, liveData.score.value)
        game("saveState", 5, """{"state":"board-1"}""")
        assertEquals(listOf("true:board-1"), saves)
        assertEquals(5, lastMessage().getAsJsonObject("response").get("messageId").asInt)

        // A gameplay with points is offered an extra life first (job 42); declining it ends and saves the gameplay.
        game("gameOver", 6, """{"state":"board-2"}""")
        assertEquals(State.EXTRA_LIFE, liveData.state.value)
        controller.getExtraLife(false)
        idle()
        assertEquals(State.GAME_OVER_LOADING, liveData.state.value)
        assertEquals(listOf("true:board-1", "false:board-2"), saves)
        assertEquals(40, liveData.game.myScore)
    }

    // Job 42: a used extra life tells the game to go on; the next game over offers none and is saved.
    @Test
    fun extraLifeContinuesTheGameplayOnce() {
        startGameplay()
        game("updateScore", 3, """{"score":70}""")
        game("gameOver", 4)
        assertEquals(State.EXTRA_LIFE, liveData.state.value)
        controller.getExtraLife(true)
        idle()
        assertEquals("useExtraLife", lastRequest().get("method").asString)
        assertEquals(State.STARTED, liveData.state.value)
        game("gameOver", 6)
        assertEquals(State.GAME_OVER_LOADING, liveData.state.value)
        assertEquals(listOf("false:null"), saves)
        liveData.stopTimer()
    }

    // Job 41: the toolbar's pause stops the game and its clock, resume goes on, and the sound button's setting
    // reaches the game and is kept.
    @Test
    fun pauseResumeAndMuteReachTheGame() {
        val toolbar = Match3GameToolbarView(webView.context, null)
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenControllerInterface::class.java)) { _, _, _ -> null }
        toolbar.setData(webView.context as NetworkHostActivity, liveData, controller, screen as ScreenControllerInterface)
        startGameplay()
        game("gameStart", 3)
        assertEquals(View.VISIBLE, toolbar.root.pauseBtn.visibility)
        toolbar.root.pauseBtn.performClick()
        idle()
        assertEquals(State.PAUSED, liveData.state.value)
        assertEquals("pause", lastRequest().get("method").asString)
        assertEquals("Game paused", toolbar.root.tvGameTitle.text.toString())
        assertFalse(liveData.isTimerStarted)
        controller.continueGame()
        idle()
        assertEquals(State.STARTED, liveData.state.value)
        assertEquals("resume", lastRequest().get("method").asString)
        assertTrue(liveData.isTimerStarted)
        toolbar.root.soundBtn.performClick()
        idle()
        assertEquals("mute", lastRequest().get("method").asString)
        assertEquals(true, liveData.muted.value)
        assertFalse(PrefsUtils.getPrefs().getBoolean("pref_sounds_enabled", true))
        liveData.stopTimer()
    }

    // Job 44: the saved gameplay's result decides success (a completed mini mission, which moves the mission order
    // on) or failure; after a failure Play restarts the game.
    @Test
    fun gameplayResultDecidesSuccessOrFailureAndPlayRestarts() {
        val mission = MiniMission().apply { minScore = 50; reward = MiniMission.Reward() }
        liveData.questGameObjects.setMissions(null, arrayListOf(mission), "", null, false, 0)
        PrefsUtils.putIntPref(4, "finished_mission_order")
        val completed = Gson().fromJson("""{"miniMissionCompleted":{"reward":{"tickets":5}}}""", BaseJsonRpcResponse.RpcAchievements::class.java)
        liveData.checkMissionResult(completed)
        idle()
        assertEquals(State.GAME_OVER_SUCCESS, liveData.state.value)
        assertEquals(5, mission.reward!!.ticketsCount)
        assertEquals(5, PrefsUtils.getIntPref("finished_mission_order"))

        startGameplay()
        liveData.checkMissionResult(null)
        idle()
        assertEquals(State.GAME_OVER_FAILED, liveData.state.value)
        controller.play()
        idle()
        assertEquals("restart", lastRequest().get("method").asString)
        assertEquals(State.STARTED, liveData.state.value)
        assertEquals(2, liveData.gameplays)
        assertEquals(1, streakReloads)
    }

    // Job 36: a game not on the device is downloaded from its release's package, unzipped into the games folder and
    // loaded into the web view; the next time the game is opened its package is found there, not downloaded again.
    @Test
    fun gamePackageIsDownloadedUnzippedAndLoaded() {
        webView.loadGame()
        idle()
        assertEquals(State.DOWNLOADING_GAME, liveData.state.value)
        Robolectric.buildService(DownloadGameIntentService::class.java, startedDownload()).create().startCommand(0, 1)
        awaitMain { liveData.state.value == State.DOWNLOADING_GAME_SUCCESS }
        val page = File(AppController.appContext.filesDir, "gamee-cache/games/1/index.html")
        assertTrue(page.readText().contains("GalvibexBridge.postMessage"))
        assertEquals("file://" + page.absolutePath, shadowOf(webView).lastLoadedUrl)

        liveData.state.value = State.DOWNLOADING_DATA
        webView.loadGame()
        idle()
        assertEquals(State.DOWNLOADING_GAME_SUCCESS, liveData.state.value)
        assertTrue(page.exists())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        // A page that has not reported ready 15 s after the game screen opened counts as a failed download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(State.DOWNLOADING_GAME_FAILED, liveData.state.value)
    }

    // Job 36: a package that cannot be downloaded shows the retry dialog over the game; "try again" downloads again.
    @Test
    fun failedDownloadOffersToTryAgain() {
        liveData.game.release!!.installPackage = "games/1/missing.zip"
        val dialog = DownloadingGameFailedDialogView(webView.context, null)
        dialog.setData(webView.context as NetworkHostActivity, liveData)
        liveData.loadGameAgain()
        idle()
        Robolectric.buildService(DownloadGameIntentService::class.java, startedDownload()).create().startCommand(0, 1)
        awaitMain { liveData.state.value == State.DOWNLOADING_GAME_FAILED }
        assertEquals(View.VISIBLE, dialog.visibility)
        dialog.root.tryAgainBtn.performClick()
        idle()
        assertEquals(State.DOWNLOADING_GAME, liveData.state.value)
        assertEquals(View.GONE, dialog.visibility)
        assertEquals("games/1/missing.zip", startedDownload().getStringExtra("extra_game_url"))
        // The game screen's own failed-download dialog (Match3GameDialogsView) shows the mission's difficulty clear of Reload.
        val onScreen = DownloadingGameFailedDialogFragment(webView.context, null)
        onScreen.setData(LevelMission().apply { difficulty = LevelMission.Difficulty.EASY }, liveData)
        (webView.context as NetworkHostActivity).setContentView(onScreen)
        idle()
        val reload = Rect().also { onScreen.root.reloadButton.getGlobalVisibleRect(it) }
        assertTrue(Rect().let { onScreen.root.difficultyView.getGlobalVisibleRect(it) && !Rect.intersects(it, reload) })
    }

    // Job 51: in the legacy quest mode a completed quest shows "loading next mission" with the missions left, whose
    // full bar loads the next quest; once all are done the extra reward is unlocked, and "get new missions" follows.
    @Test
    fun legacyQuestsLoadTheNextMissionThenUnlockTheExtraReward() {
        val loading = LoadingNextMissionGameDialogView(webView.context, null)
        (webView.context as NetworkHostActivity).addContentView(loading, ViewGroup.LayoutParams(100, 100))
        val loaded = mutableListOf<Any?>()
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenControllerInterface::class.java)) { _, method, args ->
            if (method.name == "loadNextQuest") loaded += args[0]
            null
        }
        loading.setData(webView.context as NetworkHostActivity, liveData, screen as ScreenControllerInterface)
        val first = Quest().apply { id = 1; type = "game_score"; targetId = "a" }
        val second = Quest().apply { id = 2; type = "game_score"; targetId = "b" }
        liveData.questGameObjects.setMissions(first, arrayListOf(), "", arrayListOf(first, second), false, 0)
        controller.loadNextQuest()
        idle()
        assertEquals(State.LOADING_NEW_MISSION, liveData.state.value)
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals("Finish 1 more mission and unlock extra ticket bonus", loading.root.title.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(listOf(second), loaded)

        liveData.questGameObjects.setMissions(second, arrayListOf(), "", null, false, 0)
        controller.loadNextQuest()
        idle()
        assertEquals(State.EXTRA_REWARD_UNLOCKED, liveData.state.value)
        assertEquals(View.GONE, loading.visibility)
        controller.unlockNewQuests()
        idle()
        assertEquals(State.GET_NEW_MISSIONS, liveData.state.value)
    }

    /** The game announces itself (message protocol 2.5), is ready, and the player presses Play. */
    private fun startGameplay() {
        game("init", 1, """{"version":"2.5"}""")
        game("gameReady", 2)
        controller.play()
        idle()
    }

    /** The last download the app started (the service does not run by itself under Robolectric). */
    private fun startedDownload(): Intent {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { started.nextStartedService }.last { it.component?.className == DownloadGameIntentService::class.java.name }
    }

    /** What the game's page does: a message to the bridge the web view registered. */
    private fun game(method: String, messageId: Int, data: String = "{}") {
        val bridge = shadowOf(webView).getJavascriptInterface(GameWebView.BRIDGE_NAME) as GameCallback
        assertTrue(bridge.postMessage("""{"request":{"method":"$method","messageId":$messageId,"data":$data}}""", ""))
        idle()
    }

    /** The last message the app sent to the page. */
    private fun lastMessage(): JsonObject {
        val script = shadowOf(webView).lastEvaluatedJavascript
        return JsonParser.parseString(script.removePrefix(SendMessageHelper.RECEIVER + "(").removeSuffix(")")).asJsonObject
    }

    private fun lastRequest(): JsonObject = lastMessage().getAsJsonObject("request")

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }
}
