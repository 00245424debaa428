/*
 * Sends assetLeaderboard.getPlayers, with the leaderboard id and the pagination as params.
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of one asset leaderboard's ranking.
 */
class AssetLeaderboardGetPlayersRpcRequest(leaderboardId: Int, pagination: Pagination) :
    BaseJsonRpcRequest(PlayersParams(leaderboardId, pagination), REQUEST_ID) {

    /**
     * This is passed as the JSON-RPC id so the response can be matched to this request.
     */
    companion object {
        var REQUEST_ID = "AssetLeaderboardGetPlayersRpcRequest"
    }

    override fun getMethod(): String = "assetLeaderboard.getPlayers"

    /**
     * Gson writes this object as the params object, under the keys leaderboardId and pagination.
     */
    class PlayersParams(
        @SerializedName("leaderboardId") var leaderboardId: Int,
        @SerializedName("pagination") var pagination: Pagination
    ) : BaseJsonRpcRequest.Params()
}
