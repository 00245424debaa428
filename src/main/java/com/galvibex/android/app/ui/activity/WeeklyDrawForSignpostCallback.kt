/*
 * Handles the batched draws response fetched before a signpost is shown. It writes the single
 * draw, or null, to the activity's drawState. It then shows the signpost dialog with the type,
 * reward, level and game captured at construction.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetDrawsRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.client.rpc.response.GetDrawsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.NewGame

class WeeklyDrawForSignpostCallback(private val activity: HomeActivity, private val type: HomeActivity.SignPostType, private val levelReward: ClaimLevelRpcResponse.RewardResult?, private val claimedLevel: Int?, private val playedGame: NewGame?) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
        // A failed request leaves drawState as it was but still shows the dialog.
        HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
    }

    override fun onNext(response: ArrayList<Any>) {
        for (item in response) {
            val responseId = ApiHelper.getResponseId(item)
            // Only the draws item counts. With none in the batch no dialog appears, and each
            // matching item shows it once.
            if (responseId == GetDrawsRpcRequest.REQUEST_ID) {
                val autocompleteResponse = ApiHelper.getResponse(item, GetDrawsRpcResponse::class.java)
                // Exactly one draw is required. Zero, two or more, or a null list clear drawState
                // before the dialog is shown.
                if (autocompleteResponse?.result?.draws != null && autocompleteResponse.result?.draws?.size == 1) {
                    try {
                        activity.drawState.value = autocompleteResponse.result?.draws?.get(0)!!
                        HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
                    } catch (e: Exception) {
                        // The dialog is still shown after logging.
                        e.printStackTrace()
                        HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
                    }
                } else {
                    activity.drawState.value = null
                    HomeActivity.showSignpostDialogWithData(activity, type, levelReward, claimedLevel, playedGame)
                }
            }
        }
    }
}
