/*
 * Applies the replies of a lucky-game batch to LuckyGameViewModel, choosing a branch by each
 * item's response id. The raffle list reply fills the two raffle lists and ends loading. A stamp
 * reply stores or clears stamp and reward. A raffle reply stores the raffle and hands it to the
 * fragment together with the stored stamp and reward. Because the raffle branch reads what the
 * stamp branch wrote, the order of items in the reply matters.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetRaffleRpcRequest
import com.galvibex.android.app.client.rpc.request.GetRaffleStampRpcRequest
import com.galvibex.android.app.client.rpc.request.GetRafflesRpcRequest
import com.galvibex.android.app.client.rpc.response.GetRaffleRpcResponse
import com.galvibex.android.app.client.rpc.response.GetRaffleStampRpcResponse
import com.galvibex.android.app.client.rpc.response.GetRafflesRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class LuckyGameApiCallback(private val viewModel: LuckyGameViewModel)
    : ApiManager.SimpleCallback<ArrayList<Any>>() {

    /**
     * Errors show a toast and clear loadingState.
     */
    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        viewModel.loadingState.postValue(false)
    }

    override fun onNext(response: ArrayList<Any>) {
        with(viewModel) {
            for (item in response) {
                when {
                    ApiHelper.getResponseId(item) == GetRafflesRpcRequest.REQUEST_ID -> {
                        val rafflesResponse = ApiHelper.getResponse(item, GetRafflesRpcResponse::class.java)
                        // A missing result keeps the previous lists, but loading still ends below.
                        rafflesResponse.result?.let {
                            viewModel.instantMoneyRaffles = it.activeInstantMoneyRaffles
                            viewModel.supportedRaffles = it.supportedActive
                        }
                        viewModel.loadingState.postValue(false)
                    }
                    ApiHelper.getResponseId(item) == GetRaffleStampRpcRequest.REQUEST_ID -> {
                        val raffleStampResponse = ApiHelper.getResponse(item, GetRaffleStampRpcResponse::class.java)

                        val stampResult = raffleStampResponse.result
                        // Any stamp reply without a result clears stamp and reward, so an earlier
                        // raffle's values are not left behind.
                        if (stampResult != null) {
                            viewModel.stamp = stampResult.stamp
                            viewModel.reward = stampResult.reward
                        } else {
                            // Only error 1073 gets a prompt; other errors just clear the values,
                            // with no message.
                            if (raffleStampResponse.hasError()){
                                // 1073: the user has to sign up first
                                if (raffleStampResponse.errorCode == 1073){
                                    viewModel.fragment?.showSignUpDialog()
                                }
                            }

                            viewModel.stamp = null
                            viewModel.reward = null
                        }
                    }
                    ApiHelper.getResponseId(item) == GetRaffleRpcRequest.REQUEST_ID -> {
                        val raffleResponse = ApiHelper.getResponse(item, GetRaffleRpcResponse::class.java)
                        raffleResponse.result?.let {
                            viewModel.raffle = it.raffle
                            // Reads stamp and reward as the loop left them, so it gets this
                            // batch's stamp only if that item came earlier; requestRaffleDetails
                            // queues the stamp request first. A cleared stamp is passed as 0, so
                            // after error 1073 the fragment gets 0 and a null reward.
                            viewModel.fragment?.claimedStamp(viewModel.stamp ?: 0, viewModel.reward, viewModel.raffle)
                        }
                    }
                }
            }
        }
    }
}
