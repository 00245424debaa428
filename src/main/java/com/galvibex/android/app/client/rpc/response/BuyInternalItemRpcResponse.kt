/*
 * Gson fills result from the internal-shop buy answer; result stays null when the answer carries
 * no result, as with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.ShopItem
import com.google.gson.annotations.SerializedName

/**
 * A purchased item means the purchase went through.
 */
class BuyInternalItemRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("purchasedItem")
        var purchasedItem: ShopItem? = null
    }
}
