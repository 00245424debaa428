package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the lottos: the active ones and those drawn and not yet claimed.
 */
class GetAllLottosRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetAllLottosRpcRequest"
    }

    override fun getMethod(): String = "lotto.getAll"
}
