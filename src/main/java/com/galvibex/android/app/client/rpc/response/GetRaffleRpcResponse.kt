/*
 * Gson fills result from the raffle answer. result is null on an error, and raffle is null when
 * its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Raffle
import com.google.gson.annotations.SerializedName

/**
 * One raffle with the user's stamps.
 */
class GetRaffleRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("raffle")
        var raffle: Raffle? = null
    }
}
