package com.galvibex.android.app.ui.fragment.dialog

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.ClaimingBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The lotto result claim (job 69): the claiming centre on Home lists the entered lotto; its claim
 * answers the drawn numbers and the reward, the dialog counts the player's matching numbers and
 * shows the tickets won, which the balance now holds.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimLottoTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theMatchingNumbersAndTheTicketsWonAreShown() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val tokens = host.apiService.login(LoginUsingGoogleRpcRequest("lotto-claimer", null, null)).blockingFirst().result!!.tokens!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
        // 3 and 14 are drawn, the lucky number is not: two matches pay 100 tickets.
        host.apiService.batchDifferentRequest(arrayListOf(EnterLottoRpcRequest(1, arrayListOf(3, 14, 30, 36, 47), 9))).blockingFirst()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        ClaimingBottomSheetFragment.show(home)
        lateinit var claim: ButtonView
        StandInBackend.awaitMain {
            val sheet = home.supportFragmentManager.fragments.filterIsInstance<ClaimingBottomSheetFragment>().firstOrNull()
            sheet?.view?.let { it.measure(0, 0); it.layout(0, 0, 1080, 2400); it.findViewById<ButtonView>(R.id.buttonView) }?.also { claim = it } != null
        }
        claim.performClick()

        lateinit var dialog: ClaimLottoDialogFragment
        StandInBackend.awaitMain {
            (home.supportFragmentManager.findFragmentByTag(ClaimLottoDialogFragment.TAG) as ClaimLottoDialogFragment?)?.also { dialog = it }?.view != null
        }
        assertEquals(195, PrefsUtils.getIntPref("pref_user_tickets", 0))
        assertEquals(host.getString(R.string.text_you_ve_got_x_matching_numbers, "2"), dialog.binding.firstTitleText.text.toString())
        assertEquals("100", dialog.binding.ticketsRewardText.text.toString())
    }
}
