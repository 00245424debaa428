/*
 * Picks one leaderboard from an all-leaderboards response and publishes it to a state flow, either
 * the one given or the home activity's. Only responses with the matching request id are read; a
 * missing or empty list publishes null, and a failed call leaves the state unchanged.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetAllRpcRequest
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardGetAllRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the leaderboard to offer in the given state: Home's, or the game screen's for its signpost. */
class LeaderboardCallback(private val leaderboardState: MutableStateFlow<AssetLeaderboard?>) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    constructor(homeActivity: HomeActivity) : this(homeActivity.leaderboardState)

    override fun onNext(objects: ArrayList<Any>) {
        objects.forEach { item ->
            if (ApiHelper.getResponseId(item) == AssetLeaderboardGetAllRpcRequest.REQUEST_ID) {
                val response = ApiHelper.getResponse(item, AssetLeaderboardGetAllRpcResponse::class.java)

                if (response.result != null && !response.result?.leaderboards.isNullOrEmpty()) {
                    // Prefers the last leaderboard the user is not participating in, and falls
                    // back to the first when every one is participating. For example, with A
                    // participating, B not and C not, C is chosen; with all three participating, A
                    // is chosen.
                    var leaderboard1 = response.result?.leaderboards?.lastOrNull { !it.participating() }

                    if (leaderboard1 == null)
                        leaderboard1 = response.result?.leaderboards?.get(0)

                    try {
                        leaderboardState.value = leaderboard1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    leaderboardState.value = null
                }

            }
        }
    }

    override fun onError(e: Throwable) { }
}
