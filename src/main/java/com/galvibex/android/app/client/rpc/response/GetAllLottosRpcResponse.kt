/*
 * Gson fills result with two lists, split by lotto state. result is null on an error, and each
 * list is empty when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Lotto
import com.google.gson.annotations.SerializedName

/**
 * The lottos by state.
 */
class GetAllLottosRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("active")
        var active: ArrayList<Lotto> = ArrayList()
        @SerializedName("toClaimReward")
        var toClaimReward: ArrayList<Lotto> = ArrayList()
    }
}
