package com.galvibex.android.app.client.rpc.request

/**
 * The bonus the user collects while away from the app.
 */
class GetOfflineBonusInfoRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetOfflineBonusInfoRpcRequest"
    }

    override fun getMethod(): String = "user.getOfflineBonusInfo"
}
