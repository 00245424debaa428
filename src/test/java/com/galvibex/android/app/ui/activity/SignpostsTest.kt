package com.galvibex.android.app.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's overlays after a game: the change-game list (job 22), a signpost's actions (24) and the
 * progress dialog's Continue (25).
 */
@RunWith(RobolectricTestRunner::class)
class SignpostsTest : HomeTest() {

    private lateinit var home: HomeActivity
    private lateinit var host: NetworkHostActivity

    @Before
    fun openHome() {
        host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        home = PlayTab.home(host)
    }

    private fun nodeWithText(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { nodeWithText(it, text) }

    private fun miningListShown() = home.supportFragmentManager.fragments.any { it is MiningListBottomSheetFragment }

    @After
    fun catalogueGames() {
        System.clearProperty("standin.moreGames")
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theChangeGameListLoadsTheTrendingGamesAndBackClosesIt() {
        host.apiService.saveGameplay(SaveGameplayRpcRequest(2, 42, 30, null, null, null, null, null)).blockingFirst()
        System.setProperty("standin.moreGames", "20")
        home.showChangeGameScreen(null)
        // The list asks for its first page once its end is in sight; its spinner animates, so the looper is stepped by the
        // clock, and each step lays the list out as a device's frame would (Robolectric draws none).
        val compose = home.changeGameComposeView.getChildAt(0) as ViewRootForTest
        fun stepUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                compose.measureAndLayoutForTest()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.measureAndLayoutForTest()
        }
        stepUntil { home.games.value.size == home.pageSize }
        val root = compose.semanticsOwner.unmergedRootSemanticsNode
        // Scrolled to its end, the list asks for the next page: the catalogue's six and twenty more games come in two pages.
        fun scrolled(n: SemanticsNode): SemanticsNode? = n.takeIf { SemanticsActions.ScrollBy in it.config } ?: n.children.firstNotNullOfOrNull { scrolled(it) }
        scrolled(root)!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        stepUntil { home.gamesEnd.value }
        assertEquals(26, home.games.value.size)
        assertNotNull(nodeWithText(root, "Game 26"))
        // The level's game, asked with its mini missions, shows the next one's target score and the tickets its three pay.
        assertNotNull(nodeWithText(root, home.getString(R.string.text_score)))
        assertNotNull(nodeWithText(root, "/15"))
        // Another game shows the user's high score in it.
        assertNotNull(nodeWithText(root, "42"))
        val back = home.getString(R.string.button_back).uppercase(Locale.ROOT)
        nodeWithText(root, back)!!.let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(View.GONE, home.changeGameComposeView.visibility)
    }

    @Test
    fun aSignpostOpensItsFeatureOrTheChangeGameList() {
        val callback = SignpostCallback(home, null, null, NewGame())
        callback.openFeature(HomeActivity.SignPostType.MINING)
        StandInBackend.awaitMain { miningListShown() }

        callback.changeGame()
        assertEquals(View.VISIBLE, home.changeGameComposeView.visibility)
    }

    @Test
    fun continueOpensTheFeaturesOfTheMissionJustFinished() {
        // Mission 3 is the step of both the raffles and the mining onboarding.
        PrefsUtils.putIntPref(3, "finished_mission_order")
        SignPostProgressCallback(home).onContinueClicked()
        StandInBackend.awaitMain { miningListShown() }
        assertTrue(home.tabs.binding!!.luckyGame.activatedTab)
    }
}
