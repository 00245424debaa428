package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Connects the PayPal account that the code (from PayPal's connect page) stands for.
 */
class ConnectPayPalRpcRequest(code: String) : BaseJsonRpcRequest(ConnectPayPalParams(code), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ConnectPayPalRpcRequest"
    }

    override fun getMethod(): String = "withdraw.connectPayPal"

    class ConnectPayPalParams(@SerializedName("code") var code: String) : BaseJsonRpcRequest.Params()
}
