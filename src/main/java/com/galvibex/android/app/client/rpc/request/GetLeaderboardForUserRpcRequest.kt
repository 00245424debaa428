/*
 * Builds the "leaderboard.getLeaderboardForUser" call. The target user's id and the Pagination go
 * into LeaderboardForUserParams, which Gson writes as "userId" and "pagination".
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of another user's high scores, one per game.
 */
class GetLeaderboardForUserRpcRequest(userId: Int, pagination: Pagination) :
    BaseJsonRpcRequest(LeaderboardForUserParams(userId, pagination), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetLeaderboardForUserRpcRequest"
    }

    override fun getMethod(): String = "leaderboard.getLeaderboardForUser"

    /**
     * userId names the user whose scores are listed, which need not be the logged-in user.
     */
    class LeaderboardForUserParams(
        @SerializedName("userId") var userId: Int,
        @SerializedName("pagination") var pagination: Pagination
    ) : BaseJsonRpcRequest.Params()
}
