package com.galvibex.android.app.client.rpc.request

/**
 * The asset leaderboards open to the user, each with the user's own ranking.
 */
class AssetLeaderboardGetAllRpcRequest : BaseJsonRpcRequest(BaseJsonRpcRequest.Params(), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "AssetLeaderboardGetAllRpcRequest"
    }

    override fun getMethod(): String = "assetLeaderboard.getAll"
}
