package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Puts tickets into a weekly draw (the amount in micro tokens, one ticket being 1,000,000).
 */
class EnterDrawRpcRequest(drawId: Int, inputMicroToken: Long) :
    BaseJsonRpcRequest(EnterDrawParams(drawId, inputMicroToken), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "EnterDrawRpcRequest"
    }

    override fun getMethod(): String = "draw.enter"

    class EnterDrawParams(
        @SerializedName("drawId") var drawId: Int,
        @SerializedName("inputMicroToken") var inputMicroToken: Long
    ) : BaseJsonRpcRequest.Params()
}
