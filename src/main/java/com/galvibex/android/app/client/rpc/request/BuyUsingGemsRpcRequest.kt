package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Buys an item a game sells for gems (its name, price in gems and the game's own payload).
 */
class BuyUsingGemsRpcRequest(gameId: Int, itemName: String, gemCost: Int, developerPayload: String?) :
    BaseJsonRpcRequest(BuyUsingGemsParams(gameId, itemName, gemCost, developerPayload), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "BuyUsingGemsRpcRequest"
    }

    override fun getMethod(): String = "game.buyItemUsingGems"

    class BuyUsingGemsParams(
        @SerializedName("gameId") var gameId: Int,
        @SerializedName("itemName") var itemName: String,
        @SerializedName("gemCost") var gemCost: Int,
        @SerializedName("developerPayload") var developerPayload: String?
    ) : BaseJsonRpcRequest.Params()
}
