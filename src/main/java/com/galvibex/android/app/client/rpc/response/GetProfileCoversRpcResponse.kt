/*
 * Gson fills result from the covers answer. result is null on an error, and profileCovers is null,
 * not empty, when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.profile.Cover
import com.google.gson.annotations.SerializedName

/**
 * The pictures a user can pick as avatar.
 */
class GetProfileCoversRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("profileCovers")
        var profileCovers: ArrayList<Cover>? = null
    }
}
