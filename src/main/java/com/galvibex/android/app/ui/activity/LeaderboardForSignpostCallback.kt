/*
 * Handles the batched response to a leaderboard request made before a signpost is shown. It stores
 * the single leaderboard found, or null, in the activity's leaderboardState. It then shows the
 * signpost dialog with the type, reward, level and game given at construction. An error skips the
 * state update but still shows the dialog.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetAllRpcRequest
import com.galvibex.android.app.client.rpc.response.AssetLeaderboardGetAllRpcResponse
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.NewGame

class LeaderboardForSignpostCallback(private val activity: HomeActivity, private val type: HomeActivity.SignPostType, private val levelReward: ClaimLevelRpcResponse.RewardResult?, private val claimedLevel: Int?, private val playedGame: NewGame?) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
        HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
    }

    override fun onNext(response: ArrayList<Any>) {
        // Only items carrying the leaderboard request ID are used. A batch without one shows no
        // dialog, and each matching item shows it once.
        for (item in response) {
            val responseId = ApiHelper.getResponseId(item)
            if (responseId == AssetLeaderboardGetAllRpcRequest.REQUEST_ID) {
                val autocompleteResponse = ApiHelper.getResponse(item, AssetLeaderboardGetAllRpcResponse::class.java)
                // Exactly one leaderboard is required. An empty or missing list, or two or more
                // entries, clears the state.
                if (autocompleteResponse?.result?.leaderboards != null && autocompleteResponse.result?.leaderboards?.size == 1) {
                    try {
                        activity.leaderboardState.value = autocompleteResponse.result?.leaderboards?.get(0)!!
                        HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
                    } catch (e: Exception) {
                        // The dialog is still shown, and leaderboardState keeps whatever value it
                        // had before.
                        e.printStackTrace()
                        HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
                    }
                } else {
                    activity.leaderboardState.value = null
                    HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
                }
            }
        }
    }
}
