/*
 * Builds the "draw.unlock" call, sending the draw's id and the promo code as "drawId" and "code".
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Unlocks a partner's weekly draw with its promo code.
 */
class UnlockDrawRpcRequest(drawId: Int, code: String) : BaseJsonRpcRequest(UnlockDrawParams(drawId, code), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "UnlockDrawRpcRequest"
    }

    override fun getMethod(): String = "draw.unlock"

    /**
     * code is non-null here, unlike the optional code of StartMiningRpcRequest.
     */
    class UnlockDrawParams(
        @SerializedName("drawId") var drawId: Int,
        @SerializedName("code") var code: String
    ) : BaseJsonRpcRequest.Params()
}
