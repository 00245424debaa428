package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for a finished draw with its winners and the user's own ranking in it.
 */
class DrawGetWinnersRpcRequest(drawId: Int) : BaseJsonRpcRequest(DrawParams(drawId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "DrawGetWinnersRpcRequest"
    }

    override fun getMethod(): String = "draw.getWinners"

    class DrawParams(@SerializedName("drawId") var drawId: Int) : BaseJsonRpcRequest.Params()
}
