package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.NewGame
import com.google.gson.annotations.SerializedName

/**
 * A page of high scores, one per game (the user's own or another user's).
 */
class MyGameLeaderboardRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("gameRankings")
        var gameRankings: ArrayList<GameRanking> = arrayListOf()
    }

    class GameRanking {
        @SerializedName("game")
        lateinit var game: NewGame

        @SerializedName("score")
        var score: Int = 0
    }
}
