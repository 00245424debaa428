package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the user's squad (team of invited friends) and the tickets it earned.
 */
class GetSquadInfoRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetSquadInfoRpcRequest"
    }

    override fun getMethod(): String = "squad.getInfo"
}
