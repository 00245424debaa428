package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.mining.Mining
import com.google.gson.annotations.SerializedName

/**
 * One mining event with the user's session (also the answer to start, upgrade and boost).
 */
class GetMiningRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("miningEvent")
        var miningEvent: Mining? = null
    }
}
