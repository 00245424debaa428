/*
 * Builds the "user.authentication.registerAnonymous" call. Both arguments are nullable and go into
 * RegisterAnonymousUserParams next to a fixed platform field.
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.RegistrationMetadata
import com.google.gson.annotations.SerializedName

/**
 * Registers a guest account, with the referral code and the install attribution when known.
 */
class RegisterAnonymousUserRpcRequest(referralCode: String?, metadata: RegistrationMetadata?) :
    BaseJsonRpcRequest(RegisterAnonymousUserParams(referralCode, metadata), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "RegisterAnonymousUserRpcRequest"
    }

    override fun getMethod(): String = "user.authentication.registerAnonymous"

    class RegisterAnonymousUserParams(
        @SerializedName("referralCode") var referralCode: String?,
        @SerializedName("registrationMetadata") var registrationMetadata: RegistrationMetadata?
    ) : BaseJsonRpcRequest.Params() {
        /**
         * The platform is not a constructor parameter: every instance carries "app-android", so
         * callers never set it. RegisterDeviceParams and TrackAppInstallationParams set the same
         * value.
         */
        @SerializedName("platform")
        var platform: String = "app-android"
    }
}
