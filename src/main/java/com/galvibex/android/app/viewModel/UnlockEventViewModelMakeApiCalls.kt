/*
 * Sends a draw unlock or mining start request and reports each matching response to callback,
 * either as success with the returned object or as failed. A network error only shows a toast and
 * never reaches the callback, and when callback is null, responses are parsed but nobody is told.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.UnlockDrawRpcRequest
import com.galvibex.android.app.client.rpc.response.GetDrawRpcResponse
import com.galvibex.android.app.client.rpc.response.GetMiningRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

fun UnlockEventViewModel.makeApiCalls(request: ArrayList<BaseJsonRpcRequest>) {
    apiService.makeBatchCall(request, object : ApiManager.SimpleCallback<ArrayList<Any>>() {
        override fun onError(t: Throwable) {
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        }

        override fun onNext(response: ArrayList<Any>) {
            response.forEach {
                // Responses with other ids are ignored.
                when (ApiHelper.getResponseId(it)) {
                    StartMiningRpcRequest.REQUEST_ID -> {
                        ApiHelper.getResponse(it, GetMiningRpcResponse::class.java).also {
                            // An error response and a response without a mining event both count
                            // as failed; success needs both checks to pass.
                            if (it.hasError()) {
                                callback?.failed()
                            } else if (it.result?.miningEvent != null) {
                                callback?.success(it.result!!.miningEvent!!)
                            } else {
                                callback?.failed()
                            }
                        }
                    }
                    UnlockDrawRpcRequest.REQUEST_ID -> {
                        val rpcResponse = ApiHelper.getResponse(it, GetDrawRpcResponse::class.java)
                        val draw = rpcResponse.result?.draw
                        // The same rule as for mining applies: success only with no error and a
                        // non-null draw.
                        if (rpcResponse.hasError() || draw == null) {
                            callback?.failed()
                        } else {
                            callback?.success(draw)
                        }
                    }
                }
            }
        }
    })
}
