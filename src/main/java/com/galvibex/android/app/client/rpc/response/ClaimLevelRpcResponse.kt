/*
 * Gson fills result from the level-claim answer. result is null on an error, while reward and its
 * token list start non-null, so a missing key leaves them empty.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * The reward of a claimed level.
 */
class ClaimLevelRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("reward")
        var reward: RewardResult = RewardResult()
    }

    class RewardResult {
        @SerializedName("rewardVirtualTokens")
        var rewardVirtualTokens: ArrayList<VirtualToken> = arrayListOf()
    }
}
