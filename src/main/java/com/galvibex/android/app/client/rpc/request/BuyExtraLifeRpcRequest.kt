package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Buys an extra life in a game for its price in gems.
 */
class BuyExtraLifeRpcRequest(gameId: Int, gemCost: Int) :
    BaseJsonRpcRequest(BuyExtraLifeParams(gameId, gemCost), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "BuyExtraLifeRpcRequest"
    }

    override fun getMethod(): String = "game.buyExtraLife"

    class BuyExtraLifeParams(
        @SerializedName("gameId") var gameId: Int,
        @SerializedName("gemCost") var gemCost: Int
    ) : BaseJsonRpcRequest.Params()
}
