/*
 * Holds the lucky-game screen's state and sends its two kinds of batch, both answered by
 * LuckyGameApiCallback. makeApiCalls loads the raffle lists. requestRaffleDetails fetches one
 * raffle's stamp and details, after which the callback reports to the fragment. stamp, reward and
 * raffle hold the values from the last details reply.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetRaffleRpcRequest
import com.galvibex.android.app.client.rpc.request.GetRaffleStampRpcRequest
import com.galvibex.android.app.client.rpc.request.GetRafflesRpcRequest
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.model.RaffleReward
import com.galvibex.android.app.ui.fragment.LuckyGameFragment
import javax.inject.Inject

class LuckyGameViewModel @Inject constructor() : BaseViewModel() {

    interface Callback {
        fun claimedStamp(stamp: Int, reward: RaffleReward?, raffle: Raffle?)
        fun showSignUpDialog()
    }

    /**
     * Receives claimedStamp and the sign-up prompt; while it is null, the callback stores results
     * without passing them to any screen.
     */
    var fragment: LuckyGameFragment? = null

    var raffle: Raffle? = null
    /**
     * Null after a stamp reply with no result; the callback then passes it on as 0.
     */
    var stamp: Int? = null
    var reward: RaffleReward? = null

    var instantMoneyRaffles: ArrayList<Raffle> = ArrayList()
    var supportedRaffles: ArrayList<Raffle> = ArrayList()

    /**
     * Loads the raffles. LuckyGameApiCallback fills the lists and clears loadingState.
     */
    fun makeApiCalls() {
        loadingState.postValue(true)
        val requests = ArrayList<Any>()
        requests.add(GetRafflesRpcRequest())
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), LuckyGameApiCallback(this))
    }

    /**
     * Does not set loadingState. The stamp request goes first so that, when replies keep this
     * order, the raffle branch sees the new stamp.
     */
    fun requestRaffleDetails(raffle: Raffle) {
        val requests = ArrayList<Any>()
        requests.add(GetRaffleStampRpcRequest(raffle.id))
        requests.add(GetRaffleRpcRequest(raffle.id))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), LuckyGameApiCallback(this))
    }
}
