package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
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
        val play = PlayTab.openAsGuest {
            val tokens = it.login(LoginUsingGoogleRpcRequest("lotto-claimer", null, null)).blockingFirst().result!!.tokens!!
            PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
            PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
            // 3 and 14 are drawn, the lucky number is not: two matches pay 100 tickets.
            it.batchDifferentRequest(arrayListOf(EnterLottoRpcRequest(1, arrayListOf(3, 14, 30, 36, 47), 9))).blockingFirst()
        }
        val home = play.requireActivity()

        // Last week's drawn raffle comes before the lotto.
        Prizes.claimButton(play, 1).performClick()

        lateinit var dialog: ClaimLottoDialogFragment
        StandInBackend.awaitMain {
            (home.supportFragmentManager.findFragmentByTag(ClaimLottoDialogFragment.TAG) as ClaimLottoDialogFragment?)?.also { dialog = it }?.view != null
        }
        assertEquals(195, PrefsUtils.getIntPref("pref_user_tickets", 0))
        assertEquals(home.getString(R.string.text_you_ve_got_x_matching_numbers, "2"), dialog.binding.firstTitleText.text.toString())
        assertEquals("100", dialog.binding.ticketsRewardText.text.toString())
    }
}
