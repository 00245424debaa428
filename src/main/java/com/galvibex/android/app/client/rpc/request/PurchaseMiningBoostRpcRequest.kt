package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Buys a boost that speeds up the running session of a mining event.
 */
class PurchaseMiningBoostRpcRequest(miningEventId: Int) : BaseJsonRpcRequest(MiningParams(miningEventId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "PurchaseMiningBoostRpcRequest"
    }

    override fun getMethod(): String = "mining.purchaseBoost"

    class MiningParams(@SerializedName("miningEventId") var miningEventId: Int) : BaseJsonRpcRequest.Params()
}
