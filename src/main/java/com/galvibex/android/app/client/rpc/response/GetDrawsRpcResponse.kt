/*
 * Gson fills result from the draws answer. result is null on an error, and draws is null, not
 * empty, when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Draw
import com.google.gson.annotations.SerializedName

/**
 * A page of the weekly draws.
 */
class GetDrawsRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("draws")
        var draws: ArrayList<Draw>? = null
    }
}
