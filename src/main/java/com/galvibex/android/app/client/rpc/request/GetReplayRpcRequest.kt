/*
 * Builds the "game.getReplay" call. The game id and the id of the user whose replay is wanted go
 * into GetReplayParams as "gameId" and "userId".
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * The replay of a user's best gameplay of a game.
 */
class GetReplayRpcRequest(gameId: Int, userId: Int) :
    BaseJsonRpcRequest(GetReplayParams(gameId, userId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetReplayRpcRequest"
    }

    override fun getMethod(): String = "game.getReplay"

    class GetReplayParams(
        @SerializedName("gameId") var gameId: Int,
        @SerializedName("userId") var userId: Int
    ) : BaseJsonRpcRequest.Params()
}
