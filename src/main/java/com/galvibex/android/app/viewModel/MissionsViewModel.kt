/*
 * Holds quest state that MissionsApiCallback fills, with bottomSheet receiving its loaded() call.
 * getQuests sends one quest slot request in a batch. buyExtraQuests spends gems and calls
 * getQuests only on success, so the stored quests reflect the purchase.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BuyExtraQuestsUsingGemsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetQuestSlotsRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.ui.bottom_sheet.MissionsBottomSheetFragment
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class MissionsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Nullable so loading can finish with no sheet attached; loaded() is then skipped.
     */
    var bottomSheet: MissionsBottomSheetFragment? = null
    var quests: ArrayList<Quest> = arrayListOf()
    var ticketReward = 0
    var extraQuestsAvailable = false

    fun getQuests() {
        ApiManager.makeApiCall(apiService.batchDifferentRequest(arrayListOf<Any>(GetQuestSlotsRpcRequest())), MissionsApiCallback(this))
    }

    /**
     * Unlocks the next quest set for the configured gem price, then loads the new quests.
     */
    fun buyExtraQuests() {
        // The price is read on each call, so a changed remote value applies to the next purchase.
        val request = BuyExtraQuestsUsingGemsRpcRequest(RemoteConfig.getIntValue("extra_quest_set_unlock_price_in_gems", 1))
        ApiManager.makeApiCall(apiService.buyExtraQuestsUsingGems(request), object : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }

            override fun onNext(response: BaseJsonRpcResponse) {
                // The response body is not inspected; any onNext triggers a reload.
                getQuests()
            }
        })
    }

    /**
     * Declares the loaded() hook that signals the quests are ready.
     */
    interface Callback {
        fun loaded()
    }
}
