/*
 * Fetches all lottos in a one-request batch RPC and keeps the active ones in lottos. Once the
 * reply has been processed, it notifies listener.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetAllLottosRpcRequest
import com.galvibex.android.app.client.rpc.response.GetAllLottosRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class LottoListViewModel @Inject constructor() : BaseViewModel() {

    /**
     * While this is null, a finished load notifies no one.
     */
    var listener: Callback? = null

    var lottos: ArrayList<Lotto> = ArrayList()

    fun makeApiCalls() {
        val requests = ArrayList<Any>()
        requests.add(GetAllLottosRpcRequest())
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }

            override fun onNext(response: ArrayList<Any>) {
                for (res in response) {
                    val id = ApiHelper.getResponseId(res)
                    if (id == GetAllLottosRpcRequest.REQUEST_ID) {
                        val getAllLottosRpcResponse = ApiHelper.getResponse(res, GetAllLottosRpcResponse::class.java)
                        if (getAllLottosRpcResponse.result != null) {
                            // Replaced only when the reply has a result. Otherwise the previous
                            // list is kept.
                            lottos = getAllLottosRpcResponse.result!!.active
                            // sortBy puts false before true and keeps the existing order within
                            // each group. Lottos with userNumbers therefore stay in their received
                            // order, ahead of the rest.
                            if (lottos.size > 1) {
                                // Lottos the user already has numbers in come first
                                lottos.sortBy { it.userNumbers == null }
                            }
                        }
                    }
                }
                // Called even when no matching reply or result came back. Errors show a toast
                // instead and never reach this call.
                listener?.dataLoaded()
            }
        })
    }

    interface Callback {
        fun dataLoaded()
    }
}
