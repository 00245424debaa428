package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Starts a new session of a mining event; a partner's event is unlocked with its code.
 */
class StartMiningRpcRequest(miningEventId: Int, code: String? = null) : BaseJsonRpcRequest(MiningParams(miningEventId, code), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "StartMiningRpcRequest"
    }

    override fun getMethod(): String = "mining.start"

    class MiningParams(
        @SerializedName("miningEventId") var miningEventId: Int,
        @SerializedName("code") var code: String?
    ) : BaseJsonRpcRequest.Params()
}
