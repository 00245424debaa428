package com.galvibex.android.app.ui.bottom_sheet

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import android.widget.EditText
import android.widget.TextView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.dialog.ContestEnteredDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.UserBalanceActionBar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Entering a draw from Home (job 64): Play's Draws button lists the draws (job 63), the cash draw, "Enter draw"; the count
 * starts at the entry fee, the buttons add to it up to the player's balance, and the entry is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class EnterDrawTest : HomeTest() {

    @Test
    fun theTicketsAreCappedAtTheBalanceAndTheEntryIsConfirmed() {
        val draw = Prizes.openDraw(2)
        val home = draw.requireActivity()
        // The prizes by rank: the first, then ranks 2 to 10
        assertEquals("1st", draw.binding.firstPrizeTitle.text.toString())
        assertEquals("2nd - 10th", draw.binding.secondaryLayout.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(home.getString(R.string.button_enter_draw), draw.binding.continueBtn.findViewById<TextView>(R.id.buttonText).text.toString())
        // The sheet shows only what it fills: none of the hints, names or bar of views its code never reads
        assertFalse(texts(draw.binding.root).any { it in setOf("First hint", "Second hint", "Onboarding hint", "Draw name") })
        // Laid out on the default screen, the description shows clear of the enter button, and the onboarding overlay
        // (due over the first draw opened) covers the button to take its taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val button = Rect().also { assertTrue(draw.binding.continueBtn.getGlobalVisibleRect(it)) }
        val description = Rect().also { assertTrue(draw.binding.contestDescription.getGlobalVisibleRect(it)) }
        assertFalse(Rect.intersects(button, description))
        assertTrue(Rect().also { draw.binding.onboardingLayout.getGlobalVisibleRect(it) }.contains(button))
        // Job 64: the sheet's currency icons (the entry fee's, the first prize's, the prize rows' and the user's entry's) have a size
        draw.binding.apply { PlayTab.assertSized(entryFeeIcon, prizePoolImage, secondaryLayout.getChildAt(0).findViewById(R.id.rewardIcon), manualContestInfoView.findViewById(R.id.rewardIcon)) }
        // A draw with several prize bands (the stand-in gives one; a second is added as the server would list it) shows the
        // later band's rank under its divider, not squeezed out by it
        draw.viewModel.draw.secondaryPrizes.add(draw.viewModel.draw.secondaryPrizes[0]); draw.loaded(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(draw.binding.secondaryLayout.getChildAt(1).findViewById<View>(R.id.title).width > 0)

        // The ticket sheet reads the balance when it is made.
        PrefsUtils.putIntPref(12, "pref_user_tickets")
        draw.binding.continueBtn.performClick()
        val sheet = Prizes.awaitShown<EnterDrawBottomSheetFragment>(home)
        val view = sheet.requireView()
        val input = view.findViewById<EditText>(R.id.editText)
        assertEquals("1", input.text.toString())
        // Laid out, the +10 card has its place to be tapped; each card reads what it adds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.findViewById<View>(R.id.button3).height > 0)
        assertEquals(listOf("+1", "+5", "+10"), texts(view.findViewById<View>(R.id.button1).parent as View))
        view.findViewById<View>(R.id.button3).performClick()
        assertEquals("11", input.text.toString())
        view.findViewById<View>(R.id.button2).performClick()
        assertEquals("12", input.text.toString())
        assertFalse(view.findViewById<View>(R.id.button1).isEnabled)

        // the sheet's button carries its word
        assertEquals("Submit", sheet.binding.submitBtn.root.buttonText.text.toString())
        view.findViewById<View>(R.id.submitBtn).performClick()
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(ContestEnteredDialogFragment.TAG) != null }
        // The confirmation shows the entered count and its currency once, not the placeholders of their older twins
        val entered = home.supportFragmentManager.findFragmentByTag(ContestEnteredDialogFragment.TAG)!!.requireView()
        assertFalse(texts(entered).any { it in setOf("Tv play x", "Tv entered x", "Description", "Subtitle") })
        // and, laid out, the entered count shows clear of its Close button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val close = Rect().also { assertTrue(entered.findViewById<View>(R.id.closeBtn).getGlobalVisibleRect(it)) }
        assertFalse(Rect.intersects(close, Rect().also { assertTrue(entered.findViewById<View>(R.id.enteredTickets).getGlobalVisibleRect(it)) }))
        PlayTab.assertSized(entered.findViewById(R.id.enteredTicketsIcon))
        // The ticket sheet closes once it has handed on the count
        assertFalse(home.supportFragmentManager.fragments.any { it is EnterDrawBottomSheetFragment })
        assertEquals(12_000_000L, draw.viewModel.draw.myInputVirtualToken.amountMicroToken)
        assertEquals(home.getString(R.string.button_enter_more_tickets), draw.binding.continueBtn.findViewById<TextView>(R.id.buttonText).text.toString())

        // Back (as the crosses press it) closes the confirmation, the draw, then the list: the Play tab then shows the
        // balance less the tickets put in (job 20: Play is refreshed as the list closes)
        val balance = home.supportFragmentManager.fragments.filterIsInstance<PlayFragment>().first().binding.userBalanceView.binding.tickets
        val left = Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_tickets", 0))
        assertNotEquals(left, balance.text.toString())
        repeat(2) { home.onBackPressed(); StandInBackend.idle(100) }
        // The draws list, reloaded as the draw closes, shows it on each balance bar it has (sheetView, bottomNavigationView)
        val list = home.supportFragmentManager.fragments.filterIsInstance<DrawsBottomSheetFragment>().single().requireView() as ViewGroup
        val bars = list.descendants.filterIsInstance<UserBalanceActionBar>().toList()
        // Job 63: the list's rows show the draw's picture and its prize's currency icon with a size
        list.descendants.filter { it.id == R.id.image || it.id == R.id.currencyIcon }.toList().also { assertTrue(it.size > 1) }.forEach(PlayTab::assertSized)
        // and each row's card, whose taps open the draw, holds the row: it has a size and the picture lies on it
        list.descendants.filter { it.id == R.id.card }.toList().also { assertTrue(it.isNotEmpty()) }.forEach { assertTrue(it.height > 0 && it.findViewById<View>(R.id.image) != null) }
        // and the entered draw's row says it is taking part
        assertTrue(list.descendants.any { it.id == R.id.participatingBadge && it.isShown && (it as TextView).text.toString() == "Participating" })
        StandInBackend.awaitMain { bars[0].binding.tickets.text.toString() == left }
        bars.forEach { assertEquals(left, it.binding.tickets.text.toString()) }
        home.onBackPressed(); StandInBackend.idle(100)
        assertFalse(home.supportFragmentManager.fragments.any { it is DrawsBottomSheetFragment })
        StandInBackend.awaitMain { balance.text.toString() == left }
    }
}
