package com.galvibex.android.app.ui.fragment.dialog

import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lotto result claim (job 69): Home's Claim bubble lists the entered lotto; its claim
 * answers the drawn numbers and the reward, the dialog counts the player's matching numbers and
 * shows the tickets won, which the balance now holds.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimLottoTest : HomeTest() {

    @Test
    fun theMatchingNumbersAndTheTicketsWonAreShown() {
        // 3 and 14 are drawn, the lucky number is not: two matches pay 100 tickets.
        val dialog = claimOf("lotto-claimer", arrayListOf(3, 14, 30, 36, 47))
        assertEquals(195, PrefsUtils.getIntPref("pref_user_tickets", 0))
        assertEquals(dialog.getString(R.string.text_you_ve_got_x_matching_numbers, "2"), dialog.binding.firstTitleText.text.toString())
        assertEquals("100", dialog.binding.ticketsRewardText.text.toString())
        // Tickets alone: the cash reward's row is not shown
        assertFalse(dialog.binding.cashRewardText.isShown)
        // Laid out on the default screen, the count, the tickets won and the claim button show clear of each other
        StandInBackend.idle(100)
        PlayTab.assertApart(dialog.binding.firstTitleText, dialog.binding.ticketsRewardText, dialog.binding.rewardedVideoButtons.claimBtn)
        // A matched and an unmatched number (3, 30) and the unmatched lucky number read on balls of three colours
        val balls = listOf(dialog.binding.yourNumber1View, dialog.binding.yourNumber3View, dialog.binding.yourLuckyNumberView).map {
            val ball = PlayTab.middleColour(it.background)
            assertTrue(ColorUtils.calculateContrast(it.currentTextColor, ball) > 4.5)
            ball
        }
        assertEquals(3, balls.distinct().size)
    }

    // Four matches pay cash: the claim shows it, and claimed it lands on the dialog's cash balance
    @Test
    fun aCashPrizeClaimedLandsOnTheShownBalance() {
        val dialog = claimOf("lotto-cash-claimer", arrayListOf(3, 14, 25, 40, 47))
        assertEquals("$100", dialog.binding.cashRewardText.text.toString())
        val cash = dialog.binding.userBalanceBar.findViewById<TextView>(R.id.cash)
        assertEquals("$0", cash.text.toString())

        // The claim button, the cash prize's only one, reads its word
        assertEquals(dialog.getString(R.string.button_claim), dialog.binding.rewardedVideoButtons.claimBtn.root.buttonText.text.toString())
        // The claim button takes the tap once the dialog has enabled its buttons
        StandInBackend.awaitMain { dialog.binding.rewardedVideoButtons.claimBtn.performClick(); cash.text.toString() != "$0" }
        assertEquals("$100", cash.text.toString())
        // Claimed, the dialog closes itself and hands back to the claiming list
        StandInBackend.awaitMain { !dialog.isAdded }
    }

    /** A signed-up player's lotto entry (lucky number 9, not drawn) claimed from Home's Claim bubble: the claim dialog. */
    private fun claimOf(player: String, numbers: ArrayList<Int>): ClaimLottoDialogFragment {
        val play = PlayTab.openAsGuest {
            val tokens = it.login(LoginUsingGoogleRpcRequest(player, null, null)).blockingFirst().result!!.tokens!!
            PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
            PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
            it.batchDifferentRequest(arrayListOf(EnterLottoRpcRequest(1, numbers, 9))).blockingFirst()
        }

        // Last week's drawn raffle comes before the lotto.
        Prizes.claimButton(play, 1).performClick()
        return PlayTab.awaitShown(play)
    }
}
