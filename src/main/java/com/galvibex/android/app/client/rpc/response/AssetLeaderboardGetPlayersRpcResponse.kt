/*
 * Gson reads one ranking page into result, which stays null when the answer carries no result, as
 * with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.google.gson.annotations.SerializedName

/**
 * A page of an asset leaderboard's ranking.
 */
class AssetLeaderboardGetPlayersRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("ranking")
        var ranking: ArrayList<AssetLeaderboardRanking> = ArrayList()
    }
}
