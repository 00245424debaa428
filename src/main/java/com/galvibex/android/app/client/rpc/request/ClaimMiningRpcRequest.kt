package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Claims what the ended session of a mining event mined.
 */
class ClaimMiningRpcRequest(miningEventId: Int) : BaseJsonRpcRequest(MiningParams(miningEventId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ClaimMiningRpcRequest"
    }

    override fun getMethod(): String = "mining.claim"

    class MiningParams(@SerializedName("miningEventId") var miningEventId: Int) : BaseJsonRpcRequest.Params()
}
