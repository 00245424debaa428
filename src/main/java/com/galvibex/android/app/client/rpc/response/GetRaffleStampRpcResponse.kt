package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.RaffleReward
import com.google.gson.annotations.SerializedName

/**
 * The stamp the user got and, in an instant-money raffle, its reward. A guest gets error 1073
 * (sign up first).
 */
class GetRaffleStampRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("stamp")
        var stamp = 0
        @SerializedName("reward")
        var reward: RaffleReward? = null
    }
}
