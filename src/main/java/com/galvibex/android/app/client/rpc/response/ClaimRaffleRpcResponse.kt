package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.RaffleReward
import com.google.gson.annotations.SerializedName

/**
 * The reward a claimed raffle pays (the win, or the extra reward of a lost raffle).
 */
class ClaimRaffleRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("reward")
        var reward: RaffleReward = RaffleReward()
    }
}
