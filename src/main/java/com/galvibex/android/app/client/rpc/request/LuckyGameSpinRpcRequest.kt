package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Plays the lucky game with the given id once, paid as its entry type says.
 */
class LuckyGameSpinRpcRequest(luckyGameId: Int) : BaseJsonRpcRequest(SpinParams(luckyGameId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "LuckyGameSpinRpcRequest"
    }

    override fun getMethod(): String = "luckyGame.spin"

    class SpinParams(@SerializedName("luckyGameId") var luckyGameId: Int) : BaseJsonRpcRequest.Params()
}
