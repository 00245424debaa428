package com.galvibex.android.app.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.service.DownloadGameIntentService
import com.galvibex.android.app.ui.fragment.NewGameFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyInGameItemDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuySuccessDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.game.GameLiveData.State
import com.galvibex.gamewebview.GameCallback
import com.galvibex.gamewebview.GameWebView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A game opened from Home as its Play button opens it, downloaded and played through the web view's bridge against
 * the stand-in server. The page's script does not run under Robolectric: the test speaks for the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameplayTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var api: ApiNewService
    private lateinit var screen: ActivityController<NewGameActivity>
    private lateinit var fragment: NewGameFragment
    private val state get() = fragment.viewModel.gameLiveData.state.value

    @Before
    fun openAGameFromHome() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        api = host.apiService
        StandInBackend.registerGuest(api)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        NewGameActivity.navigateTo(home, null, home.gameplayResultLauncher)
        screen = Robolectric.buildActivity(NewGameActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup()
        await { screen.get().supportFragmentManager.fragments.any { it is NewGameFragment } }
        fragment = screen.get().fragment
        await { fragment.viewModel.currentMission.value != null && state == State.DOWNLOADING_GAME }
        // The download service does not run by itself under Robolectric.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val download = generateSequence { started.nextStartedService }.last { it.component?.className == DownloadGameIntentService::class.java.name }
        Robolectric.buildService(DownloadGameIntentService::class.java, download).create().startCommand(0, 1)
        await { state == State.DOWNLOADING_GAME_SUCCESS }
        game("init", 1, """{"version":"2.5"}""")
        game("gameReady", 2)
        // A loaded game starts by itself.
        await { state == State.STARTED }
    }

    // Jobs 35-37, 44, 45: the level's game is scored, the saved gameplay finishes the level's first mission on the
    // server, and its reward is offered.
    @Test
    fun aGamePlayedToItsEndIsSavedAndItsMissionRewardOffered() {
        game("updateScore", 3, """{"score":40}""")
        game("gameOver", 4)
        await { state == State.GAME_OVER_SUCCESS }
        assertTrue(api.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst().result!!.levelMissions[0].finished)

        val claim = fragment.childFragmentManager.findFragmentByTag(ClaimRewardDialogFragment.TAG) as ClaimRewardDialogFragment
        await { claim.isResumed }
    }

    // Jobs 41 and 44: the settings button pauses the game and back resumes it; a gameplay below the mission's score
    // fails, and "try again" restarts the game.
    @Test
    fun pauseResumeThenAFailedGameplayIsTriedAgain() {
        fragment.binding.settingsBtn.performClick()
        idle()
        assertEquals(State.PAUSED, state)
        assertEquals(View.VISIBLE, fragment.binding.gameDialogsView.root.pausedDialog.visibility)
        screen.get().onBackPressed()
        idle()
        assertEquals(State.STARTED, state)

        game("updateScore", 3, """{"score":5}""")
        game("gameOver", 4)
        await { state == State.GAME_OVER_FAILED }
        val failed = fragment.binding.gameDialogsView.root.gameOverFailedView
        assertEquals(View.VISIBLE, failed.visibility)
        click(failed.root.composeView, "Try again")
        idle()
        assertEquals(State.STARTED, state)
        assertEquals(2, fragment.viewModel.gameLiveData.gameplays)
        assertFalse(screen.get().isFinishing)
    }

    // Job 39: an item the game sells for gems is confirmed, paid from the gem balance on the server (10 gems for a
    // guest), and the game is told it was bought
    @Test
    fun anItemTheGameSellsForGemsIsBought() {
        game("purchaseItemWithGems", 3, """{"gemCost":4,"itemName":"Booster"}""")
        val offer = screen.get().supportFragmentManager.findFragmentByTag(BuyInGameItemDialogFragment.TAG) as BuyInGameItemDialogFragment
        offer.binding.purchaseBtn.performClick()
        await { screen.get().supportFragmentManager.findFragmentByTag(BuySuccessDialogFragment.TAG) != null }
        val answer = shadowOf(fragment.binding.webView).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("\"messageId\":3"))
        await { PrefsUtils.getIntPref("pref_user_gems", 0) == 6 }
    }

    private fun click(view: ComposeView, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, true) } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        val node = find((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** What the game's page does: a message to the bridge the web view registered. */
    private fun game(method: String, messageId: Int, data: String = "{}") {
        val bridge = shadowOf(fragment.binding.webView).getJavascriptInterface(GameWebView.BRIDGE_NAME) as GameCallback
        assertTrue(bridge.postMessage("""{"request":{"method":"$method","messageId":$messageId,"data":$data}}""", ""))
        idle()
    }

    /** Steps the main looper (the screen animates, so it never runs dry) until the condition holds. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            idle()
            Thread.sleep(10)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
