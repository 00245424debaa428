package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.NewApiReferral
import com.galvibex.android.app.model.profile.NewApiProfile
import com.google.gson.annotations.SerializedName

/**
 * Answer to a login or registration: the user, the referral it came with and the JWT pair.
 */
class LoginRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("user")
        var user: NewApiProfile? = null

        @SerializedName("referral")
        var referral: NewApiReferral? = null

        @SerializedName("tokens")
        var tokens: Tokens? = null
    }

    /**
     * authenticate is the short-lived access token, refresh the token that renews it.
     */
    class Tokens {
        @SerializedName("authenticate")
        var authenticate: String? = null

        @SerializedName("refresh")
        var refresh: String? = null
    }
}
