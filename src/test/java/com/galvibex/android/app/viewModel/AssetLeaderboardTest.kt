package com.galvibex.android.app.viewModel

import android.graphics.Rect
import android.view.View
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardRankingBottomSheetFragment
import com.galvibex.android.app.utility.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetLeaderboardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.start()
            // Level 3 has passed the leaderboard's onboarding step.
            System.setProperty("standin.startLevel", "3")
        }
    }

    // Job 78: Home asks for the asset leaderboards when it opens and keeps the daily one to offer
    // (a guest short of the entry fee takes no part); the Play tab's bubble opens it and its
    // ranking lists the players taking part by tickets
    @Test
    fun playOffersTheDailyLeaderboardAndItsRankingLoads() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // 101 other players, one more than the ranking's first page, hold the entry fee (their 100 tickets and 900 more a
        // doubled claim pays).
        repeat(101) {
            StandInBackend.registerGuest(host.apiService)
            host.apiService.baseRequest(AdSaveActionRpcRequest(AdSaveActionRpcRequest.Companion.DataModel(null,
                AdSaveActionRpcRequest.AD_ACTION_DOUBLE, AdSaveActionRpcRequest.AD_TYPE_REWARDED, null, null, 900, 2f))).blockingFirst()
        }
        val guest = StandInBackend.registerGuest(host.apiService)

        val play = PlayTab.open(host)
        val home = play.requireActivity() as HomeActivity
        PlayTab.waitUntil { home.hasLeaderboard }
        val leaderboard = home.leaderboardState.value!!
        assertEquals("Daily Leaderboard", leaderboard.name)
        assertFalse(leaderboard.participating())

        PlayTab.waitUntil { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.title_leaderboard)) }
        val sheet = PlayTab.awaitShown<AssetLeaderboardBottomSheetFragment>(play) { it.viewModel.rankings.isNotEmpty() }
        assertEquals(1, sheet.viewModel.rankings[0].rank)
        assertTrue(sheet.viewModel.rankings.all { it.ticketsCount.amountMicroToken >= 1000L * 1_000_000L })
        assertFalse(sheet.viewModel.rankings.any { it.user.id == guest.id })
        // The drawn list shows no made-up players.
        val texts = { ComposeNodes.texts(sheet.binding.composeView) }
        PlayTab.waitUntil { texts().contains(play.getString(R.string.button_show_more).uppercase()) }
        assertFalse(texts().contains(Profile.testInstance.firstNameWithLastNameOneChar))
        // It draws the loaded ranking: the first player's name shows.
        PlayTab.waitUntil { texts().contains(sheet.viewModel.rankings[0].user.firstNameWithLastNameOneChar) }
        // No loader stays under the drawn list (nothing in this sheet hides it).
        assertFalse(sheet.binding.loadingView.isShown)
        // The sheet counts down the hours left until the leaderboard ends.
        val timeLeft = sheet.binding.tvTimeLeft.text.toString()
        assertTrue(timeLeft, timeLeft.matches(Regex("\\d{2}:\\d{2}:\\d{2}")))
        assertEquals(DateUtils.getMillisUntilEnd(leaderboard.endTimestamp) / 3_600_000.0, timeLeft.substringBefore(':').toDouble(), 1.0)
        // Its entry fee's icon has a size (Picasso's fit() loads the icon only into a view that has one); it and the
        // time left show whole below the list
        PlayTab.assertSized(sheet.binding.assetIcon, sheet.binding.tvTimeLeft)
        PlayTab.assertWhole(sheet.binding.tvTimeLeft)
        PlayTab.assertWhole(sheet.binding.assetIcon)
        // The ranking scrolls in its room: scrolled to its end, Show more shows in it
        (sheet.binding.composeView.parent as View).scrollTo(0, sheet.binding.composeView.height)
        StandInBackend.idle(100)
        val showMore = ComposeNodes.bounds(sheet.binding.composeView, play.getString(R.string.button_show_more).uppercase())
        assertTrue(showMore.toString(), !showMore.isEmpty && Rect().also { sheet.binding.composeView.getGlobalVisibleRect(it) }.contains(showMore))
        // No partner sponsors it, and the time left shows once: neither placeholder shows.
        assertFalse(sheet.binding.partnerName.isShown || sheet.binding.timeLeftText.isShown)
        // Show more opens the whole ranking, page by page: it draws the players it loads.
        assertTrue(ComposeNodes.click(sheet.binding.composeView, play.getString(R.string.button_show_more).uppercase()))
        val all = PlayTab.awaitShown<AssetLeaderboardRankingBottomSheetFragment>(play) { it.viewModel.rankings.isNotEmpty() }
        PlayTab.waitUntil { ComposeNodes.texts(all.binding.composeView).isNotEmpty() }
        val shown = ComposeNodes.texts(all.binding.composeView)
        // The loaded ranking shows in the sheet, whole in its scroll view
        Rect().also { assertTrue(all.binding.scrollView.getGlobalVisibleRect(it)) }.let { assertEquals(all.binding.scrollView.height, it.height()) }
        assertTrue(shown.toString(), shown.contains(all.viewModel.rankings[0].user.firstNameWithLastNameOneChar))
        // Scrolled to its end, the ranking loads its next page.
        StandInBackend.idle(100)
        all.binding.scrollView.scrollTo(0, all.binding.composeView.height)
        PlayTab.waitUntil { all.viewModel.rankings.size == 101 }
        // Rebuilt by the system (rotation), the sheet loads the same leaderboard again from its arguments.
        val rebuilt = AssetLeaderboardRankingBottomSheetFragment().apply { arguments = all.arguments }
        rebuilt.show(play.requireActivity().supportFragmentManager, null)
        PlayTab.waitUntil { rebuilt.isAdded && rebuilt.viewModel.rankings.isNotEmpty() }
        rebuilt.dismiss()
        // Its back button shows clear of the ranking, which shows its rows, and a tap on it closes the sheet.
        PlayTab.assertApart(all.binding.backgroundImage, all.binding.scrollView)
        PlayTab.tap(all.binding.backgroundImage)
        PlayTab.waitUntil { !all.isAdded }
    }

    // With no leaderboard running, the game's progress dialog opens the leaderboards list empty (its bare leaderboard
    // card): the stay-tuned message shows clear of Continue, which closes the list.
    @Test
    fun theEmptyLeaderboardsListShowsItsMessageClearOfContinue() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val play = PlayTab.open(host)
        AssetLeaderboardListBottomSheetFragment.show(play.activity, arrayListOf())
        val list = PlayTab.awaitShown<AssetLeaderboardListBottomSheetFragment>(play) { ComposeNodes.texts(it.requireView().findViewById(R.id.composeView)).isNotEmpty() }
        val continueAt = Rect().also { list.requireView().findViewById<View>(R.id.continueButton).getGlobalVisibleRect(it) }
        assertTrue(Rect().let { list.requireView().findViewById<View>(R.id.composeView).getGlobalVisibleRect(it) && !Rect.intersects(it, continueAt) })
    }
}
