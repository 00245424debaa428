package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * A saved gameplay: the id of the in-game rewards it won (for doubling them) and the paid tokens it offers; what it
 * achieved comes with the response's achievements.
 */
class SaveGameplayRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("inGameRewardsUuid")
        var inGameRewardsUuid: String? = null

        @SerializedName("paidTokens")
        var paidTokens: ArrayList<VirtualToken>? = null
    }
}
