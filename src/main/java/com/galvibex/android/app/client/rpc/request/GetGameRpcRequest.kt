/*
 * Builds the "game.getGame" call, handing the game's id as "gameId" in GameParams and REQUEST_ID
 * to BaseJsonRpcRequest.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for one game by its id.
 */
class GetGameRpcRequest(gameId: Int) : BaseJsonRpcRequest(GameParams(gameId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GET_GAME"
    }

    override fun getMethod(): String = "game.getGame"

    class GameParams(@SerializedName("gameId") var gameId: Int) : BaseJsonRpcRequest.Params()
}
