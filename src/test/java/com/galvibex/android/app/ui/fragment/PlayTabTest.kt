package com.galvibex.android.app.ui.fragment

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.showChangeGameScreen
import com.galvibex.android.app.ui.bottom_sheet.ClaimingBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.PiggyBankBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.view.play.openedThisSession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Play tab (job 20) and its side icons (28), Home's first page for a guest. */
@RunWith(RobolectricTestRunner::class)
class PlayTabTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var host: NetworkHostActivity

    @After
    fun closeHome() = PlayTab.closeAll()

    /** Home for a new guest (or the one registered) and its Play tab once loaded (the side icons animate: the clock moves in steps). */
    private fun playTab(registered: Boolean = false): Pair<HomeActivity, PlayFragment> {
        Profile.setLoggedInUser(null)
        host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        if (!registered) StandInBackend.registerGuest(host.apiService)
        val home = PlayTab.home(host)
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { play.binding.loadingView.visibility == View.GONE }
        return home to play
    }

    private inline fun <reified T : Fragment> shown(home: HomeActivity) = home.supportFragmentManager.fragments.any { it is T }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** The bubbles (clickable nodes) a side icons column shows, once composed. */
    private fun bubbles(view: ComposeView): List<SemanticsNode> {
        StandInBackend.awaitMain { view.childCount > 0 }
        return clickables((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    // Job 20: the Play tab shows the level's first mission and "Play", which starts the level's game
    @Test
    fun playTabShowsTheLevelAndPlayStartsTheGame() {
        val (home, play) = playTab()
        assertEquals(home.getString(R.string.text_play), play.binding.currentLevelText.text.toString())
        assertEquals(1, play.viewModel.currentMission!!.missionOrder)
        // Laid out, the button has its place to be tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(play.binding.playBtn.height > 0)
        // "Play" and the level under it lie on the button's colour, clear of each other
        PlayTab.assertWordOn(play.binding.miningPlayButtonBackground, home.getString(R.string.text_play))
        PlayTab.assertApart(play.binding.currentLevelText, play.binding.currentLevelText2)
        // The balance bar (its avatar opens the profile), the quest bar and the mission path show clear of each other
        val (bar, quest, path) = listOf(play.binding.userBalanceView, play.binding.questProgressBarComposeView, play.binding.nestedScrollView).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("$bar $quest $path", !Rect.intersects(bar, quest) && !Rect.intersects(bar, path) && !Rect.intersects(quest, path))

        play.binding.playBtn.performClick()
        assertEquals(NewGameActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // Job 28: the daily gift opens itself once a session (closed, it reloads the tab); the left icons' Claim
    // opens the claiming sheet, the right icons' piggy bank its sheet and a promo item its purchase dialog
    @Test
    fun sideIconsOpenTheirSheets() {
        openedThisSession = false
        val (home, play) = playTab()
        StandInBackend.awaitMain { shown<StreakBottomSheetFragment>(home) }
        assertTrue(openedThisSession)
        // Promo offers that come while a sheet shows wait for the tab's reload when the daily gift closes
        PlayTab.awaitShown<StreakBottomSheetFragment>(home).dismiss()
        StandInBackend.awaitMain { play.viewModel.loading }
        StandInBackend.awaitMain { !play.viewModel.loading && bubbles(play.binding.rightIconsView).size > 1 }

        val claim = bubbles(play.binding.leftIconsView).first { home.getString(R.string.text_claim) in texts(it) }
        claim.config[SemanticsActions.OnClick].action!!.invoke()
        StandInBackend.awaitMain { shown<ClaimingBottomSheetFragment>(home) }

        val (piggyBank, promoItem) = bubbles(play.binding.rightIconsView)
        piggyBank.config[SemanticsActions.OnClick].action!!.invoke()
        StandInBackend.awaitMain { shown<PiggyBankBottomSheetFragment>(home) }
        promoItem.config[SemanticsActions.OnClick].action!!.invoke()
        StandInBackend.awaitMain { shown<BuyItemFromShopDialogFragment>(home) }
    }

    // Job 28: the Draws button's red badge shows until the draws are opened, and stays off when the
    // tab loads again
    @Test
    fun drawsBadgeStaysOffOnceTheDrawsAreOpened() {
        val play = PlayTab.openAsGuest(2) {
            // Contests are allowed where the user is (see Prizes)
            PrefsUtils.putBooleanPref("geo_block_status_contest_enabled", true)
            PrefsUtils.refreshGeoBlockStatus()
        }
        val home = play.requireActivity() as HomeActivity
        // Back on Play from another tab, the tab loads again (with the progress it stored)
        val reload = {
            home.tabs.binding!!.spin.findViewById<View>(R.id.btnTab).performClick()
            home.tabs.binding!!.play.findViewById<View>(R.id.btnTab).performClick()
            assertTrue(play.viewModel.loading)
            StandInBackend.awaitMain { !play.viewModel.loading }
        }
        reload()
        assertEquals(home.getString(R.string.text_draws), play.binding.drawText.text.toString())
        assertEquals(View.VISIBLE, play.binding.weeklyDrawBadge.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(play.binding.drawsBtn.height > 0)

        play.binding.drawsBtn.performClick()
        PlayTab.awaitShown<DrawsBottomSheetFragment>(play)
        reload()
        assertEquals(View.GONE, play.binding.weeklyDrawBadge.visibility)
    }

    // Job 20: with the level's missions all finished the button claims the level, and the tab goes on
    // to the next level's missions
    @Test
    fun finishedLevelIsClaimedAndTheNextLevelShown() {
        Profile.setLoggedInUser(null)
        val guest = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(guest.apiService)
        val level = guest.apiService.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst().result!!
        for (mission in 1..3) {
            guest.apiService.saveGameplay(SaveGameplayRpcRequest(level.game!!.id, 10 * mission, 30, null, null, null, null, mission)).blockingFirst()
        }
        val (home, play) = playTab(registered = true)
        assertEquals(home.getString(R.string.button_claim), play.binding.currentLevelText.text.toString())

        play.binding.playBtn.performClick()
        StandInBackend.awaitMain { play.viewModel.levelMissions.first().level == 2 }
        StandInBackend.awaitMain { play.binding.currentLevelText.text.toString() == home.getString(R.string.text_play) }
    }

    // Job 20: after a new registration (its onboarding flags reset), a player past the profile-update step (8)
    // has the avatar pictures fetched once as the tab loads; the next load ends that onboarding step
    @Test
    fun pastTheProfileStepThePicturesAreFetchedOnce() {
        UnchangingPrefsUtils.resetInitialDialogs(true)
        val play = PlayTab.openAsGuest(4)
        StandInBackend.awaitMain { UnchangingPrefsUtils.getBooleanPref("show_update_profile_onboarding", false) }
        assertTrue(play.viewModel.avatars.isNotEmpty())
    }

    // Job 20: back from a game the tab loads again and shows the mission after the one the game finished
    @Test
    fun backFromAGameTheTabShowsTheNextMission() {
        val (home, play) = playTab()
        assertEquals(home.getString(R.string.text_level, 1), play.binding.currentLevelText2.text.toString())
        // The path's mission nodes climb from the first, each above the one before
        val (first, second) = listOf(R.id.level1, R.id.level2).map { play.binding.progressionPath.findViewById<View>(it) }
        assertTrue("${first.top} ${second.bottom}", first.height > 0 && second.bottom <= first.top)
        play.binding.playBtn.performClick()
        val controller = PlayTab.opened.last().pause()

        val level = host.apiService.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst().result!!
        host.apiService.saveGameplay(SaveGameplayRpcRequest(level.game!!.id, 10, 30, null, null, null, null, 1)).blockingFirst()
        controller.resume()
        StandInBackend.awaitMain { play.binding.currentLevelText2.text.toString() == home.getString(R.string.text_level, 2) }
    }

    // Job 21: a game picked in the change-game list (a signpost's "Change game") opens through the Play
    // tab in place of the level's game: over the loaded Play tab the guest taps a game of the list.
    // The list's page is asked for as its loader asks, before the list shows: Compose's effects and
    // recompositions stop running after the first test of a Robolectric sandbox (robolectric#9043), its
    // first composition does not.
    @Test
    fun aGamePickedInTheChangeGameListOpens() {
        val (home, play) = playTab()
        home.processBatchRequests(arrayListOf(GetGamesRpcRequest(Pagination(home.pageSize, 0), null, GetGamesRpcRequest.TRENDING, null, true)))
        StandInBackend.awaitMain { home.gamesEnd.value && !play.viewModel.loading }
        val picked = home.games.value.first { it.id != play.viewModel.game!!.id }

        home.showChangeGameScreen(null)
        StandInBackend.awaitMain { ComposeNodes.click(home.changeGameComposeView, picked.name) }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NewGameActivity::class.java.name, started.component!!.className)
        assertEquals(picked.id, started.getParcelableExtra<NewGame>("extra_game")!!.id)
    }
}
