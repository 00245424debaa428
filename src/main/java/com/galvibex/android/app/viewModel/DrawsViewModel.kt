/*
 * Fetches a page of draws in a single batched request and, on success, replaces the draw list
 * before calling the stored callback's loaded(). The callback is saved on the view model, so the
 * one present when the response arrives is notified. A failure shows a network error toast, keeps
 * the previous list and calls no callback.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetDrawsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetDrawsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class DrawsViewModel @Inject constructor() : BaseViewModel() {
    var draws: ArrayList<Draw> = ArrayList()
    var callback: Callback? = null

    fun loadDraws(callback: Callback?) {
        // Overwrites any earlier callback, so if loadDraws runs again before a response, both
        // responses notify the newest callback.
        this.callback = callback
        val requests = ArrayList<BaseJsonRpcRequest>()

        // Asks for draws with Pagination(10, 0); the list holds only what this page returns.
        requests.add(GetDrawsRpcRequest(Pagination(10, 0)))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }

            override fun onNext(response: ArrayList<Any>) {
                for (responseItem in response) {
                    val responseId = ApiHelper.getResponseId(responseItem)
                    if (responseId == GetDrawsRpcRequest.REQUEST_ID) {
                        val rpcResponse = ApiHelper.getResponse(responseItem, GetDrawsRpcResponse::class.java)
                        // A null result keeps the previous list, while a non-null result with a
                        // null draws list throws at the assertion.
                        if (rpcResponse.result != null) {
                            draws = rpcResponse.result!!.draws!!
                        }
                    }
                }
                // Called after every item is handled, even when no draws response was found; a
                // null callback skips it.
                this@DrawsViewModel.callback?.loaded()
            }
        })
    }

    interface Callback {
        fun loaded()
    }
}
