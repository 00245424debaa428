package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * A new JWT pair for a refresh token.
 */
class RefreshTokenRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("tokens")
        var tokens: LoginRpcResponse.Tokens? = null
    }
}
