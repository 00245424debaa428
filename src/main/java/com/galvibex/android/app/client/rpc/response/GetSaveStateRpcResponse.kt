package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * The save state a user left in a game (none when they have not saved one).
 */
class GetSaveStateRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("saveState")
        var saveState: String? = null
    }
}
