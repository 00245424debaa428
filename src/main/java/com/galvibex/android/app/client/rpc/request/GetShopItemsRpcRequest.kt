package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * The purchase plans offered at a place of the app (the shop tab, the game ...).
 */
class GetShopItemsRpcRequest(place: String) : BaseJsonRpcRequest(GetShopItemsParams(place), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetShopItemsRpcRequest"
    }

    override fun getMethod(): String = "shop.getPurchasePlans"

    class GetShopItemsParams(@SerializedName("place") var place: String) : BaseJsonRpcRequest.Params()
}
