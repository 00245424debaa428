/*
 * Holds the first ten players of an asset leaderboard's ranking. makeApiCalls posts loading, sends
 * a one-request batch for offset zero and leaves the callback to fill rankings and clear the flag.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetPlayersRpcRequest
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardRanking
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import javax.inject.Inject

class AssetLeaderboardViewModel @Inject constructor() : BaseViewModel() {

    /**
     * A var so the callback can swap in the response's list in one assignment.
     */
    var rankings = ArrayList<AssetLeaderboardRanking>()
    val pageSize = 10

    /** Loads the first page of the leaderboard's ranking; AssetLeaderboardResponseCallback keeps it. */
    fun makeApiCalls(assetLeaderboard: AssetLeaderboard) {
        loadingState.postValue(true)
        val requests = ArrayList<Any>()
        // The offset is fixed at 0, so only the first pageSize players are ever requested here.
        requests.add(AssetLeaderboardGetPlayersRpcRequest(assetLeaderboard.id, Pagination(pageSize, 0)))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), AssetLeaderboardResponseCallback(this))
    }
}
