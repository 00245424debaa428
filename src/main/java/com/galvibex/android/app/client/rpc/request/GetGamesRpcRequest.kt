/*
 * Builds the "game.getGames" call for one page of games. All five constructor arguments go
 * unchanged into GetGamesParams, and Gson writes each field under the name in its annotation.
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * A page of the game list in the given order, optionally filtered by tag or search text.
 */
class GetGamesRpcRequest(
    pagination: Pagination,
    tag: String?,
    order: String?,
    search: String?,
    withMiniMissions: Boolean
) : BaseJsonRpcRequest(GetGamesParams(pagination, tag, order, search, withMiniMissions), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "GetGamesRpcRequest"

        /**
         * An order value callers can pass as the order argument. The request itself never reads
         * it.
         */
        var TRENDING = "trending"
    }

    override fun getMethod(): String = "game.getGames"

    /**
     * Tag, order and search may be null. withMiniMissions is a non-null Boolean and is sent as
     * given.
     */
    class GetGamesParams(
        @SerializedName("pagination") var pagination: Pagination,
        @SerializedName("tag") var tag: String?,
        @SerializedName("order") var order: String?,
        @SerializedName("search") var search: String?,
        @SerializedName("withMiniMissions") var withMiniMissions: Boolean
    ) : BaseJsonRpcRequest.Params()
}
