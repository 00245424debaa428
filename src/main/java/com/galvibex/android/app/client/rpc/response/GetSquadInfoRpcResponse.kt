package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * The user's squad (team of invited friends).
 */
class GetSquadInfoRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        /** Tickets the squad has earned for the user. */
        @SerializedName("ticketsReward")
        var ticketsReward: Int = 0
    }
}
