package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to GetOfflineBonusInfoRpcRequest; its result members are added with their first reader.
 */
class OfflineBonusRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result
}
