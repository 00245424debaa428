package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Buys a purchase plan with the app's own currency (its internal price).
 */
class BuyInternalItemRpcRequest(purchasePlanId: Int) :
    BaseJsonRpcRequest(BuyInternalItemParams(purchasePlanId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "BuyInternalItemRpcRequest"
    }

    override fun getMethod(): String = "shop.buyInternalItem"

    class BuyInternalItemParams(@SerializedName("purchasePlanId") var purchasePlanId: Int) :
        BaseJsonRpcRequest.Params()
}
