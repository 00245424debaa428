package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Unlocks a new set of quests for its price in gems.
 */
class BuyExtraQuestsUsingGemsRpcRequest(gemCost: Int) :
    BaseJsonRpcRequest(BuyExtraQuestsParams(gemCost), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "BuyExtraQuestsUsingGemsRpcRequest"
    }

    override fun getMethod(): String = "quest.buyExtraQuestsUsingGems"

    class BuyExtraQuestsParams(
        @SerializedName("gemCost") var gemCost: Int
    ) : BaseJsonRpcRequest.Params()
}
