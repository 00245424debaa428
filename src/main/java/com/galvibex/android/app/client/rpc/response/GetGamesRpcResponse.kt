/*
 * Gson fills result from one games page. result is null on an error, and games is empty when its
 * key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.NewGame
import com.google.gson.annotations.SerializedName

/**
 * One page of games.
 */
class GetGamesRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("games")
        var games: ArrayList<NewGame> = arrayListOf()
    }
}
