/*
 * Gson reads the JSON "result" member into Result, and the two getters read through it so callers
 * need not unwrap it.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.profile.NewApiProfile
import com.google.gson.annotations.SerializedName

/**
 * The updated user, and new tokens when the change affects them.
 */
class UpdateProfileRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    /**
     * Null both when result is absent and when it carries no tokens; callers of this getter cannot
     * tell those cases apart.
     */
    val tokens: LoginRpcResponse.Tokens?
        get() = result?.tokens

    val newUser: NewApiProfile?
        get() = result?.user

    class Result {
        @SerializedName("user")
        var user: NewApiProfile? = null

        @SerializedName("tokens")
        var tokens: LoginRpcResponse.Tokens? = null
    }
}
