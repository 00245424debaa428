/*
 * Sends a squad reward claim batch, sums the tickets from every claim response into ticketsReward
 * and signals completion through claimResult. A network error clears claiming and shows a toast
 * without posting a result.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimSquadRewardRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimSquadRewardRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

fun TeamEarningsViewModel.makeApiCalls(request: ArrayList<BaseJsonRpcRequest>) {
    apiService.makeBatchCall(request, object : ApiManager.SimpleCallback<ArrayList<Any>>() {
        override fun onError(t: Throwable) {
            claiming = false
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        }

        override fun onNext(response: ArrayList<Any>) {
            var reward = 0
            response.forEach {
                when (ApiHelper.getResponseId(it)) {
                    ClaimSquadRewardRpcRequest.REQUEST_ID -> {
                        claiming = false
                        ApiHelper.getResponse(it, ClaimSquadRewardRpcResponse::class.java).also {
                            // A missing result adds 0; two claim responses of 5 and 3 give a
                            // ticketsReward of 8.
                            reward += it.result?.ticketsReward ?: 0
                        }
                    }
                }
            }
            ticketsReward = reward
            // Posted as true even when the total is 0, and only after ticketsReward is set, so
            // observers read the new total.
            claimResult.postValue(true)
        }
    })
}
