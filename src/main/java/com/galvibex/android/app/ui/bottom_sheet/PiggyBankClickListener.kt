/*
 * Dispatches piggy bank sheet clicks by action: 0 dismisses the sheet, 1 starts a rewarded ad for
 * piggy bank tickets, and any other value advances the fragment's state.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest

class PiggyBankClickListener(private val fragment: PiggyBankBottomSheetFragment,
                             private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.dismissAllowingStateLoss()
            1 -> {
                // Without loaded settings there is no capacity to send, so the click is ignored.
                val settings = fragment.viewModel.settings ?: return
                // If no ad is available, the click has no effect.
                if (AppController.rewardedVideoHelper!!.isAdAvailable) {
                    // observeForever is not tied to a lifecycle, so the fragment's observer stays
                    // attached until it is removed explicitly. It is registered before the ad
                    // action is sent.
                    AppController.rewardedVideoHelper!!.state.observeForever(fragment.adObserver)
                    AppController.rewardedVideoHelper!!.sendAdAction(AdSaveActionRpcRequest.Companion.DataModel(
                            null,
                            AdSaveActionRpcRequest.AD_GET_PIGGY_TICKETS,
                            AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                            AdSaveActionRpcRequest.AD_PLACE_PIGGY_BANK,
                            AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE, settings.piggyBankCapacity,
                            1.0f, false))
                }
            }
            else -> fragment.advanceState()
        }
    }
}
