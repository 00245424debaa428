package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the raffles: the active ones (instant-money and supported) and those won and not yet
 * claimed.
 */
class GetRafflesRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetRafflesRpcRequest"
    }

    override fun getMethod(): String = "raffle.getAll"
}
