/*
 * Gson fills result from the PayPal connect answer. result stays null on an error, and
 * paypalUserDetail is null when its key is absent.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.PayPalUserInfo
import com.google.gson.annotations.SerializedName

/**
 * A result means the account is connected.
 */
class ConnectPayPalRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("paypalUserDetail")
        var paypalUserDetail: PayPalUserInfo? = null
    }
}
