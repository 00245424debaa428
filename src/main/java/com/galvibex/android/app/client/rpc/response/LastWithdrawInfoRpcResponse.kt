/*
 * Gson fills result with the PayPal connection state; result stays null when the answer carries no
 * result, as with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.PayPalUserInfo
import com.google.gson.annotations.SerializedName

class LastWithdrawInfoRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        /** Opens PayPal's page that connects an account. */
        @SerializedName("paypalAccountButtonLink")
        var paypalAccountButtonLink: String? = null

        /**
         * False when the key is missing. paypalUserDetail is nullable and may be null even when
         * this is true.
         */
        @SerializedName("paypalAccountConnected")
        var paypalAccountConnected: Boolean = false

        @SerializedName("paypalUserDetail")
        var paypalUserDetail: PayPalUserInfo? = null
    }
}
