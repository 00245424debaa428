/*
 * Gson reads the leaderboard list into result, which stays null when the answer carries no result,
 * as with an error.
 */
package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.google.gson.annotations.SerializedName

/**
 * The asset leaderboards open to the user.
 */
class AssetLeaderboardGetAllRpcResponse : BaseJsonRpcResponse() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        /**
         * Empty, not null, when the key is absent.
         */
        @SerializedName("leaderboards")
        var leaderboards: ArrayList<AssetLeaderboard> = ArrayList()
    }
}
