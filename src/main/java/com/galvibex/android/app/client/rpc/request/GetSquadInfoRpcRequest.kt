package com.galvibex.android.app.client.rpc.request

/**
 * The user's squad (the friends they invited) and its referral settings.
 */
class GetSquadInfoRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetSquadInfoRpcRequest"
    }

    override fun getMethod(): String = "squad.getInfo"
}
