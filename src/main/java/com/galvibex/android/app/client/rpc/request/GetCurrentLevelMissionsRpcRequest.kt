package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the missions of the user's current level.
 */
class GetCurrentLevelMissionsRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetCurrentLevelMissionsRpcRequest"
    }

    override fun getMethod(): String = "level.getCurrentLevelMissions"
}
