package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.RegistrationMetadata
import com.google.gson.annotations.SerializedName

/**
 * Logs in (or signs up) with a Google ID token; the referral code and attribution are used only
 * for a new account.
 */
class LoginUsingGoogleRpcRequest(token: String?, referralCode: String?, metadata: RegistrationMetadata?) :
    BaseJsonRpcRequest(LoginUsingGoogleParams(token, referralCode, metadata), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "LoginUsingGoogleRpcRequest"
    }

    override fun getMethod(): String = "user.authentication.loginUsingGoogle"

    class LoginUsingGoogleParams(
        @SerializedName("token") var token: String?,
        @SerializedName("referralCode") var referralCode: String?,
        @SerializedName("registrationMetadata") var registrationMetadata: RegistrationMetadata?
    ) : BaseJsonRpcRequest.Params()
}
