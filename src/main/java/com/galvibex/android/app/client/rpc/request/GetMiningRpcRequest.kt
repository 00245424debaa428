/*
 * Builds the "mining.get" call for a single mining event, passing its id as "miningEventId" in
 * MiningParams to BaseJsonRpcRequest along with REQUEST_ID.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for one mining event with the user's session.
 */
class GetMiningRpcRequest(miningEventId: Int) : BaseJsonRpcRequest(MiningParams(miningEventId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetMiningRpcRequest"
    }

    override fun getMethod(): String = "mining.get"

    class MiningParams(@SerializedName("miningEventId") var miningEventId: Int) : BaseJsonRpcRequest.Params()
}
