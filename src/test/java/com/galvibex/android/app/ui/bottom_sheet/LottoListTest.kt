package com.galvibex.android.app.ui.bottom_sheet

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.core.graphics.ColorUtils
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The lotto (job 68) from Home's Lotto bubble: the active lottos load, the steps lead a new player
 * to the first lotto; a guest's entry asks for sign-up, a signed-up player's entry is taken.
 */
@RunWith(RobolectricTestRunner::class)
class LottoListTest : HomeTest() {

    @Test
    fun theStepsOpenTheFirstLottoWhereAGuestSignsUpToEnter() {
        val (home, list) = openList()
        // The bubble's badge, announcing the lotto, is off once the user has seen the list.
        assertFalse(PrefsUtils.getBooleanPref("show_lotto_info", true))
        assertEquals(View.VISIBLE, list.binding.winningLayout.visibility)
        assertEquals(home.getString(R.string.text_picklucky_numbers_and_win_big), list.binding.stepText.text.toString())
        // The step reads over the overlay's black
        val overlay = (list.binding.winningLayout.background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(list.binding.stepText.currentTextColor, overlay) > 4.5)
        // Scrolled to, the first lotto's row shows whole in the sheet
        list.binding.recyclerView.scrollToPosition(0); StandInBackend.idle(100)
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.let(PlayTab::assertWhole)

        repeat(4) { list.binding.winningLayout.performClick() }

        assertEquals(View.GONE, list.binding.winningLayout.visibility)
        val lotto = Prizes.awaitShown<LottoBottomSheetFragment>(home) { it.state.value == LottoBottomSheetFragment.State.PICK_NUMBERS }
        assertEquals(list.viewModel.lottos[0].id, lotto.lottoId)
        // While picking, the waiting text and the entered numbers' balls stay hidden, and the title and hint read no placeholder
        assertFalse(lotto.binding.enteredLayout.isShown)
        assertTrue(texts(lotto.binding.root).none { it.startsWith("Wait for draw") || it.endsWith(" hint") || it.endsWith(" title") })
        listOf(3, 14, 25, 36, 47).forEach { tapNumber(lotto, it) }
        assertEquals(listOf(3, 14, 25, 36, 47), lotto.selectedNumbers)
        // Five picks turn the grid to the lucky number.
        StandInBackend.awaitMain { lotto.state.value == LottoBottomSheetFragment.State.PICK_LUCKY_NUMBER && lotto.adapter.useAltStyle }
        tapNumber(lotto, 7)
        StandInBackend.awaitMain { lotto.state.value == LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER }
        assertEquals(7, lotto.adapter.selectedNumber)
        assertTrue(texts(lotto.binding.pickerLayout).none { it.endsWith(" hint") || it.endsWith(" btn") })
        lotto.binding.confirmLuckyNumberBtn.performClick()
        StandInBackend.awaitMain { lotto.state.value == LottoBottomSheetFragment.State.PICKED_NUMBERS }
        // Once picked, the grid, the confirm button and the picks' row are gone; the entered numbers' balls show one after another
        assertFalse(lotto.binding.numbersRecyclerView.isShown || lotto.binding.confirmLuckyNumberBtn.isShown || lotto.binding.numberView1.isShown)
        StandInBackend.idle(3100)
        assertEquals(listOf("3", "14", "25", "36", "47", "7"), texts(lotto.binding.enteredLayout))

        // The lotto is paid with tickets: the enter button sends the entry.
        lotto.binding.enterButton.performClick()
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(SignUpDialogFragment.TAG) != null }
        assertFalse(PrefsUtils.getBooleanPref("lotto_picked", false))

        val tokens = home.apiService.login(LoginUsingGoogleRpcRequest("lotto-player", null, null)).blockingFirst().result!!.tokens!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
        lotto.binding.enterButton.performClick()
        StandInBackend.awaitMain { PrefsUtils.getBooleanPref("lotto_picked", false) }
    }

    // The sheet's action button picks five distinct numbers at random and a lucky number to confirm
    @Test
    fun randomPickFillsTheNumbers() {
        val (home, list) = openList()
        repeat(4) { list.binding.winningLayout.performClick() }
        val lotto = Prizes.awaitShown<LottoBottomSheetFragment>(home) { it.state.value == LottoBottomSheetFragment.State.PICK_NUMBERS }
        // The sheet's content scrolls below its header: once laid out, the grid shows its 60 numbers and the action button has its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(60, lotto.binding.numbersRecyclerView.childCount)
        assertTrue(lotto.binding.actionButton.height > 0)
        lotto.binding.actionButton.performClick()
        StandInBackend.awaitMain { lotto.state.value == LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER }
        assertEquals(5, lotto.selectedNumbers.distinct().size)
    }

    // How it works lists the first lotto's prizes: each tier shows its tickets or its cash, no placeholder for the other
    @Test
    fun howItWorksShowsEachTiersPrize() {
        val (home, list) = openList()
        list.binding.howItWorksButton.performClick()
        val how = Prizes.awaitShown<HowLottoWorksBottomSheetFragment>(home)
        val shown = texts(how.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("1", "10", "100", "1000")) && shown.none { it.startsWith("Txt num") })
        // The sheet scrolls down to its last tier's prize and the close bar below it
        StandInBackend.idle(100)
        how.binding.rightInMillionsSheet.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        PlayTab.assertApart(how.binding.txtNum1Gamee, how.binding.rightInMillionsSheet)
    }

    /** A guest at level 3 opens Home's Lotto bubble: Home and the loaded lotto list. */
    private fun openList(): Pair<HomeActivity, LottoListBottomSheetFragment> {
        val play = PlayTab.openAsGuest(3)
        val home = play.requireActivity() as HomeActivity
        // The bubble unlocks once the Play tab has stored the user's progress; before, a tap shows its level.
        PlayTab.waitUntil {
            home.supportFragmentManager.fragments.any { it is LottoListBottomSheetFragment } ||
                (ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_lotto)) && false)
        }
        return home to Prizes.awaitShown<LottoListBottomSheetFragment>(home) { it.viewModel.lottos.isNotEmpty() }
    }

    /** Taps the number's view in the sheet's grid (laid out in full, as the sheet scrolls to it). */
    private fun tapNumber(lotto: LottoBottomSheetFragment, number: Int) {
        val grid = lotto.binding.numbersRecyclerView
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 8000)
        grid.findViewHolderForAdapterPosition(number)!!.itemView.performClick()
    }
}
