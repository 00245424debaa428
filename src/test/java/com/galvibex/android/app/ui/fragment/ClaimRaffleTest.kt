package com.galvibex.android.app.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.bottom_sheet.ClaimingBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The raffle result (job 62): Home's Claim bubble lists last week's drawn raffle; its claim reveals
 * the drawn stamp, which the first user registered holds, and offers the cash prize the claim paid;
 * another holder gets extra tickets (ClaimRaffleExtraTicketsTest).
 */
@RunWith(RobolectricTestRunner::class)
class ClaimRaffleTest : HomeTest() {

    @Test
    fun theHolderOfTheDrawnStampWinsTheCashPrize() {
        val play = PlayTab.openAsGuest()
        val home = play.requireActivity()

        Prizes.claimButton(play, 0).performClick()

        val reveal = PlayTab.awaitShown<ClaimRaffleFragment>(play) { it.viewModel.state.value == ClaimRaffleViewModel.State.WINNER_2 }
        assertEquals("1000", reveal.binding.winningNumber.text.toString())
        assertEquals(home.getString(R.string.text_congrats_you_won), reveal.binding.resultText.text.toString())
        assertEquals(home.getString(R.string.text_congrats_you_won_claim_your_reward), reveal.binding.messageText.text.toString())
        // and no placeholder word
        assertFalse(texts(reveal.binding.root).any { it in setOf("Title text", "Winning number label") })
        assertEquals(View.VISIBLE, reveal.binding.claimCashBtn.visibility)
        // A cash prize offers its claim alone: neither the extra reward's buttons nor the contact for other prizes
        assertFalse(reveal.binding.rewardedVideoButtonsView.isShown || reveal.binding.contactUsBtn.isShown)
        // The prize's box, held collapsed while loading, pops in to its full size
        assertEquals(1f, reveal.binding.rewardBox.scaleX * reveal.binding.rewardBox.scaleY)
        // The $10 prize is in the balance.
        assertEquals(1000, PrefsUtils.getIntPref("pref_user_usd_cents", 0))

        // The reveal's bar shows the balance from before the claim; claimed, the prize lands on it
        val cash = reveal.binding.userBalanceBar.findViewById<TextView>(R.id.cash)
        assertEquals("$0", cash.text.toString())
        // Claimed, the reveal closes and the claiming centre drops the raffle and shows the prize in its balance
        assertTrue(reveal.binding.claimCashBtn.isEnabled)
        reveal.binding.claimCashBtn.measure(0, 0)
        assertTrue(reveal.binding.claimCashBtn.measuredWidth > 0 && reveal.binding.claimCashBtn.measuredHeight > 0)
        reveal.binding.claimCashBtn.performClick()
        assertEquals("$10", cash.text.toString())
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.none { it is ClaimRaffleFragment } }
        val centre = home.supportFragmentManager.fragments.filterIsInstance<ClaimingBottomSheetFragment>().single()
        assertEquals(0, centre.binding.claimingView.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("$10", centre.binding.userBalanceView.findViewById<TextView>(R.id.cash).text.toString())
    }
}
