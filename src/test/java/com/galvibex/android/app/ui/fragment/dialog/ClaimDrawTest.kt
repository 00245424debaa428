package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.DrawGetWinnersRpcRequest
import com.galvibex.android.app.client.rpc.request.EnterDrawRpcRequest
import com.galvibex.android.app.viewModel.ClaimingViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The draw-win claim (job 67): the draw's winners come with the player's own place, the claim
 * dialog shows the player's reward with Claim, and Claim closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimDrawTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theTopEntrantClaimsTheMainPrize() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        host.apiService.batchDifferentRequest(arrayListOf(EnterDrawRpcRequest(1, 90_000_000L))).blockingFirst()

        val model = ClaimingViewModel()
        model.makeApiCalls(arrayListOf<BaseJsonRpcRequest>(DrawGetWinnersRpcRequest(1)))
        StandInBackend.awaitMain { model.drawWinners.value != null }
        val draw = model.drawWinners.value!!
        assertEquals(1, draw.myRanking!!.rank)
        // The main prize, $100.
        assertEquals(100_000_000L, draw.myRanking!!.reward!!.amountMicroToken)

        val dialog = ClaimDrawDialogFragment.newInstance(draw)
        dialog.show(host.supportFragmentManager, ClaimDrawDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }
        assertEquals(View.VISIBLE, dialog.binding.myRewardLayout.visibility)
        assertEquals(View.VISIBLE, dialog.binding.claimButton.visibility)

        dialog.binding.claimButton.performClick()
        StandInBackend.awaitMain { host.supportFragmentManager.findFragmentByTag(ClaimDrawDialogFragment.TAG) == null }
    }
}
