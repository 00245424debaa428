package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.ClaimingViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The lotto result claim (job 69): the claim answers the drawn numbers and the reward, the dialog
 * counts the player's matching numbers and shows the tickets won, which the balance now holds.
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

        val model = ClaimingViewModel()
        model.makeApiCalls(arrayListOf<BaseJsonRpcRequest>(ClaimLottoRpcRequest(1)))
        StandInBackend.awaitMain { model.lottoResult.value != null }
        assertEquals(195, PrefsUtils.getIntPref("pref_user_tickets", 0))

        val dialog = ClaimLottoDialogFragment.newInstance(model.lottoResult.value!!, model.lottoReward!!, model.chosenNumbers, model.chosenBonusNumber, object : ClaimLottoDialogFragment.Callback {
            override fun dialogClosed() {}
        })
        dialog.show(host.supportFragmentManager, ClaimLottoDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }
        assertEquals(host.getString(R.string.text_you_ve_got_x_matching_numbers, "2"), dialog.binding.firstTitleText.text.toString())
        assertEquals("100", dialog.binding.ticketsRewardText.text.toString())
    }
}
