package com.galvibex.android.app.client.rpc.request

/**
 * Asks for the levels (experience, ticket multiplier and reward of each) and the levels that unlock features.
 */
class GetLevelsAndTiersRpcRequest : BaseJsonRpcRequest(Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetLevelsAndTiersRpcRequest"
    }

    override fun getMethod(): String = "level.getLevelsAndTiers"
}
