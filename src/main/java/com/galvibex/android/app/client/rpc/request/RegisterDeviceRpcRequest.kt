/*
 * Builds the "device.register" call. The push token and the two device ids go into
 * RegisterDeviceParams together with the fixed platform value.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Registers this device's push token, with the advertising ID (when known) and the Android ID.
 */
class RegisterDeviceRpcRequest(pushToken: String, advertisingId: String?, androidId: String?) :
    BaseJsonRpcRequest(RegisterDeviceParams(pushToken, advertisingId, androidId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "RegisterDeviceRpcRequest"
    }

    override fun getMethod(): String = "device.register"

    /**
     * pushToken must be non-null, while either id may be null when it is unknown.
     */
    class RegisterDeviceParams(
        @SerializedName("pushToken") var pushToken: String,
        @SerializedName("advertisingId") var advertisingId: String?,
        @SerializedName("androidId") var androidId: String?
    ) : BaseJsonRpcRequest.Params() {
        /**
         * Set to "app-android" on each instance, so the server can tell which app platform
         * registered the token.
         */
        @SerializedName("platform")
        var platform: String = "app-android"
    }
}
