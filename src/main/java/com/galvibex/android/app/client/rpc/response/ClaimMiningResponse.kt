/*
 * Gson fills result from the mining claim; result, or claimedVirtualToken, stays null when the
 * answer lacks that key, as with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * What a claimed mining session paid.
 */
class ClaimMiningResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("claimedVirtualToken")
        var claimedVirtualToken: VirtualToken? = null
    }
}
