package com.galvibex.android.app.client.rpc.request

/**
 * The user's PayPal state for withdrawing: whether an account is connected, its details and the
 * link that connects one.
 */
class LastWithdrawInfoRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "LastWithdrawInfoRpcRequest"
    }

    override fun getMethod(): String = "withdraw.getLastWithdrawInfo"
}
