/*
 * Handles the raffle claim reply for ClaimRaffleViewModel.
 */
package com.galvibex.android.app.viewModel

import android.os.Handler
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.ClaimRaffleRpcResponse

class LoadDataCallback(private val viewModel: ClaimRaffleViewModel) :
    ApiManager.SimpleCallback<ClaimRaffleRpcResponse>() {

    /**
     * A failed call shows LOSER at once and schedules step 4 after 4 seconds.
     */
    override fun onError(t: Throwable) {
        viewModel.state.postValue(ClaimRaffleViewModel.State.LOSER)
        Handler().postDelayed(RaffleStateRunnable(viewModel, 4), 4000)
    }

    override fun onNext(response: ClaimRaffleRpcResponse) {
        // With a result, the reward and the user's ticket and cent balances are saved. The user,
        // tickets and money fields must then be present, or the !! throws. The reveal starts
        // whether or not a result came.
        response.result?.let {
            viewModel.reward = it.reward

            viewModel.prefsHelper.saveInt(response.user!!.tickets!!.tokenInt, "pref_user_tickets")
            viewModel.prefsHelper.saveInt(
                response.user!!.money!!.tokenCentsInt,
                "pref_user_usd_cents"
            )
        }

        viewModel.startRevealSequence()
    }

    companion object {
        fun postLoserState(viewModel: ClaimRaffleViewModel) {
            viewModel.state.postValue(ClaimRaffleViewModel.State.LOSER_2)
        }
    }

}
