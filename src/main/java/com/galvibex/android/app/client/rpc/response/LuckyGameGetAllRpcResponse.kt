/*
 * Gson fills result from the lucky-games answer. result is null on an error, and luckyGames is
 * null, not empty, when its key is missing.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.google.gson.annotations.SerializedName

/**
 * Every lucky game with the user's entry state.
 */
class LuckyGameGetAllRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("luckyGames")
        var luckyGames: ArrayList<LuckyGame>? = null
    }
}
