package com.galvibex.android.app.ui.fragment

import android.os.Looper
import android.widget.TextView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The raffle result (job 62) of a holder whose stamp was not drawn: the reveal says so and offers extra tickets. */
@RunWith(RobolectricTestRunner::class)
class ClaimRaffleExtraTicketsTest : HomeTest() {

    @Test
    fun anyOtherHolderGetsTheExtraTickets() {
        // The second user registered holds a stamp that was not drawn.
        val play = PlayTab.openAsGuest { StandInBackend.registerGuest(it) }
        val home = play.requireActivity()

        Prizes.claimButton(play, 0).performClick()

        val reveal = PlayTab.awaitShown<ClaimRaffleFragment>(play) { it.viewModel.state.value == ClaimRaffleViewModel.State.LOSER_2 }
        assertEquals(home.getString(R.string.text_you_were_close), reveal.binding.resultText.text.toString())
        assertEquals(home.getString(R.string.text_here_is_an_extra_reward), reveal.binding.messageText.text.toString())
        assertEquals(10, reveal.viewModel.reward.ticketsCount)
        // A second later the reward box the extra reward filled starts with its tickets.
        StandInBackend.awaitMain { reveal.binding.rewardBox.state == RewardBoxView.State.TICKETS }
        // The reveal's content scrolls below its balance bar: once laid out, the claim button has its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(reveal.binding.rewardedVideoButtonsView.claimBtn.height > 0)
        // A stamp that was not drawn is offered no prize's claim and no contact
        assertFalse(reveal.binding.claimCashBtn.isShown || reveal.binding.contactUsBtn.isShown)
        // Its claim button lands the extra tickets on the reveal's balance
        val tickets = reveal.binding.userBalanceBar.findViewById<TextView>(R.id.tickets)
        val shown = tickets.text.toString().replace(",", "").toInt()
        reveal.binding.rewardedVideoButtonsView.claimBtn.performClick()
        assertEquals(Utility.formatWithCommas(shown + 10), tickets.text.toString())
    }
}
