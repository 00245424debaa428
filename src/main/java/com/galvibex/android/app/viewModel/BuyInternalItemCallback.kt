package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.response.BuyInternalItemRpcResponse
import com.galvibex.android.app.helper.ApiHelper

class BuyInternalItemCallback(private val viewModel: BaseGameViewModel) :
    ApiManager.SimpleCallback<ArrayList<Any>>() {

    override fun onError(t: Throwable) {
        viewModel.gameFragment?.boughtItemError()
    }

    /**
     * The batch can hold several responses; only entries carrying the buy-item request id are
     * read.
     */
    override fun onNext(response: ArrayList<Any>) {
        for (obj in response) {
            when (ApiHelper.getResponseId(obj)) {
                BuyInternalItemRpcRequest.REQUEST_ID -> {
                    val result = ApiHelper.getResponse(
                        obj,
                        BuyInternalItemRpcResponse::class.java
                    ).result

                    // Success is reported only when a purchased item is present; otherwise the
                    // fragment is not told anything.
                    if (result?.purchasedItem != null) {
                        viewModel.gameFragment?.boughtItem()
                    }
                }
            }
        }
    }
}
