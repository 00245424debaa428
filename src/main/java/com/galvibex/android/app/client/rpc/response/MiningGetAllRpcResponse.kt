/*
 * Gson fills result from one mining page. result is null on an error, and miningEventsList is
 * empty when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.mining.Mining
import com.google.gson.annotations.SerializedName

/**
 * A page of mining events.
 */
class MiningGetAllRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("miningEventsList")
        var miningEventsList: ArrayList<Mining> = ArrayList()
    }
}
