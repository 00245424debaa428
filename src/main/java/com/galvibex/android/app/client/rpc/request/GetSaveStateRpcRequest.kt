/*
 * Builds the "game.getSaveState" call. The game id and the id of the user whose save state is
 * wanted go into GetSaveStateParams as "gameId" and "userId".
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * The save state a user left in a game.
 */
class GetSaveStateRpcRequest(gameId: Int, userId: Int) :
    BaseJsonRpcRequest(GetSaveStateParams(gameId, userId), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetSaveStateRpcRequest"
    }

    override fun getMethod(): String = "game.getSaveState"

    class GetSaveStateParams(
        @SerializedName("gameId") var gameId: Int,
        @SerializedName("userId") var userId: Int
    ) : BaseJsonRpcRequest.Params()
}
