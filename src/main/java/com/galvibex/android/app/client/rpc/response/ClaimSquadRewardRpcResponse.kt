/*
 * result implements ResultResponse's property, so code typed on that interface reads it too.
 * ticketsReward is 0 when its key is absent.
 */
package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * The tickets a squad reward claim paid out.
 */
class ClaimSquadRewardRpcResponse : BaseJsonRpcResponse(), ResultResponse<ClaimSquadRewardRpcResponse.Result> {
    @SerializedName("result")
    override var result: Result? = null

    class Result {
        @SerializedName("ticketsReward")
        var ticketsReward: Int = 0
    }
}
