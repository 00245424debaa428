/*
 * Runs the raffle claim screen. loadData shows LOADING and sends the claim request.
 * LoadDataCallback stores the reward and calls startRevealSequence, which schedules two delayed
 * RaffleStateRunnable steps on a Handler.
 */
package com.galvibex.android.app.viewModel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.ClaimRaffleRpcRequest
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.model.RaffleReward

class ClaimRaffleViewModel : BaseViewModel() {

     enum class State {
        LOADING,
        WINNER,
        WINNER_2,
        LOSER,
        LOSER_2
     }

    val state = MutableLiveData<State>()

    /**
     * This must be set before loadData or startRevealSequence runs, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var raffle: Raffle

    var reward : RaffleReward = RaffleReward()

    /**
     * Shows the drawing state and claims the raffle; LoadDataCallback starts the reveal.
     */
    fun loadData() {
        state.postValue(State.LOADING)
        ApiManager.makeApiCall(apiService.claimRaffle(ClaimRaffleRpcRequest(raffle.id)), LoadDataCallback(this))
    }

    /**
     * The winner branch runs only when winner data exists and the user's stamps contain the
     * winner's stamp. It schedules steps 0 and 1 at 3 and 6 seconds. Otherwise steps 2 and 3 run
     * at 3 and 6.5 seconds.
     */
    fun startRevealSequence() {
        if (raffle.winnerData != null && raffle.userStamps.contains(raffle.winnerData!!.stamp)) {
            Handler().postDelayed(RaffleStateRunnable(this, 0), 3000)
            Handler().postDelayed(RaffleStateRunnable(this, 1), 6000)
        } else {
            Handler().postDelayed(RaffleStateRunnable(this, 2), 3000)
            Handler().postDelayed(RaffleStateRunnable(this, 3), 6500)
        }
    }

}
