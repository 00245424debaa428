/*
 * Loads an asset leaderboard's ranking one page at a time and appends each page to rankings. Each
 * loadRanking call sends one batched RPC for the page at the current offset. The reply handler
 * appends the players, moves offset forward by pageSize and marks the end once an empty page comes
 * back, after which calls return at once. loadingState is posted true before the request and false
 * when it succeeds or fails.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetPlayersRpcRequest
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardGetPlayersRpcResponse
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardRanking
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class AssetLeaderboardRankingViewModel @Inject constructor() : BaseViewModel() {

    // Asset Leaderboard Ranking section

    val rankings = ArrayList<AssetLeaderboardRanking>()
    /**
     * With 100 per page, after two filled pages offset is 200, so the third request asks for 100
     * players starting at 200.
     */
    val pageSize = 100
    private var offset: Int = 0
    /**
     * Set only by an empty page, so a short last page still leads to one more request whose empty
     * result ends loading.
     */
    private var reachedEnd = false

    fun loadRanking(leaderboard: AssetLeaderboard) {

        if (reachedEnd) return

        loadingState.postValue(true)

        val requestParams = ArrayList<BaseJsonRpcRequest>()

        val rankingRequest = AssetLeaderboardGetPlayersRpcRequest(
            leaderboardId = leaderboard.id,
            pagination = Pagination(pageSize, offset)
        )
        requestParams.add(rankingRequest)

        val call = apiService.batchDifferentRequest(requestParams)
        ApiManager.makeApiCall(call, object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            // Offset is not moved on failure, so the next call asks for the same page again.
            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                loadingState.postValue(false)
            }

            override fun onNext(response: ArrayList<Any>) {
                for (obj in response){
                    // The batch reply holds one entry per request; only the entry whose id matches
                    // the ranking request is parsed.
                    if (ApiHelper.getResponseId(obj) == AssetLeaderboardGetPlayersRpcRequest.REQUEST_ID) {
                        val responseObj = ApiHelper.getResponse(obj, AssetLeaderboardGetPlayersRpcResponse::class.java)
                        // A null result leaves both rankings and offset unchanged.
                        if (responseObj.result != null)
                        {
                            if (responseObj.result!!.ranking.isEmpty())
                                reachedEnd = true
                            rankings.addAll(responseObj.result!!.ranking)
                            offset += pageSize
                        }
                    }
                }
                loadingState.postValue(false)
            }
        })


    }
}
