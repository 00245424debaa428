/*
 * The shop's purchase plans as Gson reads them. result is null on an error, and purchasePlans is
 * empty when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.ShopItem
import com.google.gson.annotations.SerializedName

class GetShopItemsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("purchasePlans")
        var purchasePlans: ArrayList<ShopItem> = arrayListOf()
    }
}
