package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.response.BuyInternalItemRpcResponse
import com.galvibex.android.app.helper.ApiHelper

/**
 * Handles the response to a purchase of an internal item, made in a game (BaseGameViewModel,
 * which notifies its gameFragment) or in the shop (ShopViewModel, which notifies its callback).
 */
class BuyInternalItemCallback private constructor(
    private val viewModel: BaseGameViewModel?,
    val model: ShopViewModel?
) : ApiManager.SimpleCallback<ArrayList<Any>>() {

    constructor(viewModel: BaseGameViewModel) : this(viewModel, null)

    constructor(model: ShopViewModel) : this(null, model)

    override fun onError(t: Throwable) {
        // Any call failure is reported as a failed purchase.
        viewModel?.gameFragment?.boughtItemError()
        model?.callback?.boughtItemError()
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

                    // Success is reported only when a purchased item is present; otherwise no
                    // callback is told anything.
                    if (result?.purchasedItem != null) {
                        viewModel?.gameFragment?.boughtItem()
                        model?.callback?.boughtItem()
                    }
                }
            }
        }
    }
}
