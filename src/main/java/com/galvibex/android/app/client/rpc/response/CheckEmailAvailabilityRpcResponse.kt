package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * Whether a nickname (or e-mail) is already taken.
 */
class CheckEmailAvailabilityRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("isTaken")
        var isTaken: Boolean = false
    }
}
