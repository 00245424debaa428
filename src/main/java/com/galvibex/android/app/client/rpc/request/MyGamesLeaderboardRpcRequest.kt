package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of the user's own high scores, one per game.
 */
class MyGamesLeaderboardRpcRequest(pagination: Pagination) :
    BaseJsonRpcRequest(MyGamesLeaderboardParams(pagination), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "MyGamesLeaderboardRpcRequest"
    }

    override fun getMethod(): String = "leaderboard.myGamesLeaderboard"

    /**
     * Only pagination is sent. No user id is given, unlike the params of
     * GetLeaderboardForUserRpcRequest, so the server picks the user from the session.
     */
    class MyGamesLeaderboardParams(
        @SerializedName("pagination") var pagination: Pagination
    ) : BaseJsonRpcRequest.Params()
}
