package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The raffle result (job 62): Home's Claim bubble lists last week's drawn raffle; its claim reveals
 * the drawn stamp, which the first user registered holds, and offers the cash prize the claim paid;
 * another holder gets extra tickets (ClaimRaffleExtraTicketsTest).
 */
@RunWith(RobolectricTestRunner::class)
class ClaimRaffleTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    @Test
    fun theHolderOfTheDrawnStampWinsTheCashPrize() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val play = PlayTab.open(host)
        val home = play.requireActivity()

        Prizes.claimButton(play, 0).performClick()

        val reveal = PlayTab.awaitShown<ClaimRaffleFragment>(play) { it.viewModel.state.value == ClaimRaffleViewModel.State.WINNER_2 }
        assertEquals("1000", reveal.binding.winningNumber.text.toString())
        assertEquals(home.getString(R.string.text_congrats_you_won), reveal.binding.resultText.text.toString())
        assertEquals(home.getString(R.string.text_congrats_you_won_claim_your_reward), reveal.binding.messageText.text.toString())
        assertEquals(View.VISIBLE, reveal.binding.claimCashBtn.visibility)
        // The $10 prize is in the balance.
        assertEquals(1000, PrefsUtils.getIntPref("pref_user_usd_cents", 0))
    }
}
