/*
 * Handles the quest slots batch for MissionsViewModel. It copies the slots, the ticket reward for
 * finishing the set and whether extra quests can be bought, then tells the bottom sheet that
 * loading is done.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetQuestSlotsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetQuestSlotsRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class MissionsApiCallback(private val model: MissionsViewModel) : ApiManager.SimpleCallback<ArrayList<Any>>() {
    override fun onError(t: Throwable) {
        // A failure only shows a toast; bottomSheet is not told, and the stored quests stay as
        // they were.
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: ArrayList<Any>) {
        for (res in response) {
            val id = ApiHelper.getResponseId(res)
            when (id) {
                GetQuestSlotsRpcRequest.REQUEST_ID -> {
                    val questRes = ApiHelper.getResponse(res, GetQuestSlotsRpcResponse::class.java)
                    val result = questRes.result
                    // A null result leaves all three fields unchanged; null slots become an empty
                    // list.
                    if (result != null) {
                        model.quests = result.questSlots ?: arrayListOf()
                        model.ticketReward = result.ticketRewardForCompleteQuestSet
                        model.extraQuestsAvailable = result.extraQuestsAvailable
                    }
                }
            }
        }
        // Called once per batch, even when no response matched.
        model.bottomSheet?.loaded()
    }
}
