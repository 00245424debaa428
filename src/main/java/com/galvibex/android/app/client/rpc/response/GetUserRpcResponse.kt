package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.profile.NewApiProfile
import com.google.gson.annotations.SerializedName

/**
 * Answer to the matching request; its result members are added with their first reader.
 */
class GetUserRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    val result: NewApiProfile? = null
}
