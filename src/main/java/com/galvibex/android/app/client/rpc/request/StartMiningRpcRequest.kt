package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Starts a new session of a mining event.
 */
class StartMiningRpcRequest(miningEventId: Int) : BaseJsonRpcRequest(MiningParams(miningEventId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "StartMiningRpcRequest"
    }

    override fun getMethod(): String = "mining.start"

    class MiningParams(@SerializedName("miningEventId") var miningEventId: Int) : BaseJsonRpcRequest.Params()
}
