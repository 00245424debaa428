package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Claims the reward of the finished level, played in the given game.
 */
class ClaimLevelRpcRequest(gameId: Int) : BaseJsonRpcRequest(ClaimLevelParams(gameId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "ClaimLevelRpcRequest"
    }

    override fun getMethod(): String = "level.claim"

    class ClaimLevelParams(@SerializedName("gameId") var gameId: Int) : BaseJsonRpcRequest.Params()
}
