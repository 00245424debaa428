package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the missions that are active now (the quest tester's list).
 */
class GetActiveMissionsRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetActiveMissionsRpcRequest"
    }

    override fun getMethod(): String = "mission.getActiveMissions"
}
