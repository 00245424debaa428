/*
 * Gson fills result from the game answer. result is null on an error, and game is null when its
 * key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.NewGame
import com.google.gson.annotations.SerializedName

/**
 * One game.
 */
class GetGameRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("game")
        var game: NewGame? = null
    }
}
