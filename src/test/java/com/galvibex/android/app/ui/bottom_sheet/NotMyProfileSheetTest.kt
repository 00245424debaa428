package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotMyProfileSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 32: another player's profile loads their nickname and level; with no game played
    // their high scores show the empty note
    @Test
    fun anotherPlayersProfileShowsTheirNameAndNoHighScores() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val other = host.apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst().result!!.user!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        NotMyProfileBottomSheetFragment.show(home, other.id, null)
        lateinit var sheet: NotMyProfileBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<NotMyProfileBottomSheetFragment>().firstOrNull()
            if (shown != null) sheet = shown
            shown?.view != null && sheet.viewModel.profile.value != null && sheet.viewModel.highScores.value != null
        }
        assertEquals(other.personal!!.nickname, sheet.binding.usernameTextView.text.toString())
        assertEquals(View.VISIBLE, sheet.binding.highscoreEmptyView.root.visibility)
        // Job 32: the profile shows on the screen, not pushed below it by a loading view
        assertTrue(sheet.binding.usernameTextView.getGlobalVisibleRect(Rect()))
    }

    // Job 33: their high scores button opens the game list sheet with their best score per game,
    // and no empty note over it
    @Test
    fun theirHighScoresOpenInTheGameList() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val other = host.apiService.getUser(GetUserRpcRequest()).blockingFirst().result!!
        host.apiService.saveGameplay(SaveGameplayRpcRequest(4, 90, 30, null, null, null, null, null)).blockingFirst()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        NotMyProfileBottomSheetFragment.show(home, other.id, null)
        StandInBackend.awaitMain {
            home.supportFragmentManager.fragments.filterIsInstance<NotMyProfileBottomSheetFragment>()
                .firstOrNull()?.let { it.viewModel.profile.value != null && it.adapter.itemCount > 0 } == true
        }
        val button = home.supportFragmentManager.fragments.filterIsInstance<NotMyProfileBottomSheetFragment>().first()
            .binding.showUserHighscoresBtn
        // Job 33: with their game listed, the button still has room on the sheet
        PlayTab.assertSized(button)
        button.performClick()
        lateinit var list: GameListBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<GameListBottomSheetFragment>().firstOrNull()
            if (shown != null) list = shown
            shown?.view != null && list.adapter.items.isNotEmpty() && list.binding.list.childCount > 0
        }
        assertEquals(listOf("Sudoku" to 90), list.adapter.items.map { it.game.name to it.score })
        // Rebuilt by the system (rotation), the sheet lists the same player's games again.
        val rebuilt = GameListBottomSheetFragment().apply { arguments = list.arguments }
        rebuilt.show(home.supportFragmentManager, null)
        StandInBackend.awaitMain { rebuilt.view != null && rebuilt.adapter.items.isNotEmpty() }
        assertEquals(listOf("Sudoku" to 90), rebuilt.adapter.items.map { it.game.name to it.score })
        rebuilt.dismiss()
        assertEquals(View.GONE, list.binding.noHighscores.visibility)
        // Job 33: the game's row shows clear of the balance bar
        val bar = Rect().also { list.binding.userBalanceView.getGlobalVisibleRect(it) }
        assertTrue(Rect().let { list.binding.list.getChildAt(0).getGlobalVisibleRect(it) && !Rect.intersects(it, bar) })
    }
}
