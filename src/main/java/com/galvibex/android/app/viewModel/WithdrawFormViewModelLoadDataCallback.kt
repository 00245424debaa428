/*
 * Stores the payout account details from the last-withdraw-info entry of a batch reply on
 * WithdrawFormViewModel, and on a failed call posts completed as true.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.LastWithdrawInfoRpcRequest
import com.galvibex.android.app.client.rpc.response.LastWithdrawInfoRpcResponse
import com.galvibex.android.app.helper.ApiHelper

class WithdrawFormViewModelLoadDataCallback(
    private val model: WithdrawFormViewModel
) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onNext(response: ArrayList<Any>) {
        // Loading is cleared before the entries are read, whatever they hold.
        model.loadingState.postValue(false)
        response.forEach {
            when (ApiHelper.getResponseId(it)) {
                LastWithdrawInfoRpcRequest.REQUEST_ID -> {
                    val lastWithdrawInfoRpcResponse = ApiHelper.getResponse(it, LastWithdrawInfoRpcResponse::class.java)
                    // A missing result leaves any earlier paypalUserInfo in place.
                    lastWithdrawInfoRpcResponse.result?.let {
                        model.paypalUserInfo = it.paypalUserDetail
                    }
                }
            }
        }
    }

    override fun onError(t: Throwable) {
        model.completed.postValue(true)
    }
}
