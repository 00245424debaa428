package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the piggy bank's settings and the tickets in it.
 */
class GetPiggyBankInfoRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetPiggyBankInfoRpcRequest"
    }

    override fun getMethod(): String = "piggyBank.getInfo"
}
