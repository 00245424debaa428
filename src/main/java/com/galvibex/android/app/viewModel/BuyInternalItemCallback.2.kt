package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.response.BuyInternalItemRpcResponse
import com.galvibex.android.app.helper.ApiHelper

/**
 * Class that handles the response to a purchase of an internal item and notifies the model's
 * callback.
 *
 */

class BuyInternalItemCallback(
    val model: ShopViewModel
) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
        // Any call failure is reported as a failed purchase.
        model.callback?.boughtItemError()
    }

    override fun onNext(t: ArrayList<Any>) {
        for (element in t) {
            when (ApiHelper.getResponseId(element)) {
                BuyInternalItemRpcRequest.REQUEST_ID -> {
                    val response =
                        ApiHelper.getResponse(element, BuyInternalItemRpcResponse::class.java)
                    // A response without a purchased item triggers neither callback.
                    if (response.result?.purchasedItem != null) {
                        model.callback?.boughtItem()
                    }
                }
            }
        }
    }
}
