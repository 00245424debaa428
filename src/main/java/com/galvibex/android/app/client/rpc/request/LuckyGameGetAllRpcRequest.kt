package com.galvibex.android.app.client.rpc.request

/**
 * Asks for every lucky game (wheels of fortune, scratchers) with the user's entry state.
 */
class LuckyGameGetAllRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "LuckyGameGetAllRpcRequest"
    }

    override fun getMethod(): String = "luckyGame.getAll"
}
