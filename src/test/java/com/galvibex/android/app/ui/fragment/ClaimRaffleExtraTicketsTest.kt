package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The raffle result (job 62) of a holder whose stamp was not drawn: the reveal says so and offers extra tickets. */
@RunWith(RobolectricTestRunner::class)
class ClaimRaffleExtraTicketsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    @Test
    fun anyOtherHolderGetsTheExtraTickets() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // The second user registered holds a stamp that was not drawn.
        StandInBackend.registerGuest(host.apiService)
        StandInBackend.registerGuest(host.apiService)
        val play = PlayTab.open(host)
        val home = play.requireActivity()

        Prizes.claimButton(play, 0).performClick()

        val reveal = PlayTab.awaitShown<ClaimRaffleFragment>(play) { it.viewModel.state.value == ClaimRaffleViewModel.State.LOSER_2 }
        assertEquals(home.getString(R.string.text_you_were_close), reveal.binding.resultText.text.toString())
        assertEquals(home.getString(R.string.text_here_is_an_extra_reward), reveal.binding.messageText.text.toString())
        assertEquals(10, reveal.viewModel.reward.ticketsCount)
        // A second later the reward box the extra reward filled starts with its tickets.
        StandInBackend.awaitMain { reveal.binding.rewardBox.state == RewardBoxView.State.TICKETS }
    }
}
