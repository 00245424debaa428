/*
 * Gson fills result from the check-in claim. result is null on an error, and rewards is empty, not
 * null, when its key is absent.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * What today's daily check-in gift paid.
 */
class DailyCheckinClaimRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("rewards")
        var rewards: ArrayList<VirtualToken> = ArrayList()
    }
}
