/*
 * Maps integer action codes from the mining sheet's buttons to operations. These are closing the
 * screen, starting mining, showing the how-it-works sheet, asking for notification permission,
 * opening the unlock-code sheet, opening the storage upgrade dialog, boosting, and, for any other
 * code, opening the promo link. State is read from the fragment's view model and its mining value.
 * The storage dialog is stored back on the fragment. An ad boost registers the fragment's
 * adObserver on the ad helper's state before the ad action is sent, so the fragment sees state
 * changes caused by that request.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.model.mining.MiningBooster
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningStorageCapacityDialogFragment
import com.galvibex.android.app.utility.Utility

class MiningActionClickListener(val fragment: MiningBottomSheetFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // close
            7 -> {
                val activity = fragment.activity
                activity?.onBackPressed()
            }

            // Codes 1 and 2 both start mining through the view model.
            1 -> fragment.viewModel.startMining()

            // how mining works info
            3 -> HowMiningWorksBottomSheetFragment.show(fragment.activity, fragment.mining)

            6 -> Utility.requestNotificationPermission(fragment.requireActivity())

            2 -> fragment.viewModel.startMining()

            // unlock code
            4 -> {
                fragment.activity?.supportFragmentManager?.run {
                    // The sheet gets no draw and the view model's mining; UnlockedEventCallback
                    // wraps this fragment so the outcome comes back to it.
                    val dialog = UnlockEventBottomSheetFragment.newInstance(null, fragment.viewModel.mining, UnlockedEventCallback(fragment))
                    dialog.show(this, dialog.tag)
                }
            }

            // upgrade storage capacity
            0 -> {
                // If the view model has no mining yet, the click does nothing.
                fragment.viewModel.mining?.run {
                    // The dialog is kept on the fragment so the fragment can reach it after it is
                    // shown.
                    fragment.storageDialog = UpgradeMiningStorageCapacityDialogFragment.newInstance(this, StorageUpgradeCallback(fragment))
                            .apply {
                                show(fragment.requireActivity().supportFragmentManager, UpgradeMiningStorageCapacityDialogFragment.TAG)
                            }
                }
            }

            // boost
            5 -> {
                // The view model's mining and its booster must both be non-null when a boost is
                // tapped, or this line throws.
                when (fragment.viewModel.mining!!.booster!!.type) {
                    MiningBooster.Type.CURRENCY -> fragment.viewModel.purchaseBoost()

                    MiningBooster.Type.ADS -> {
                        // The ad path runs only when the helper exists and reports an ad
                        // available; otherwise the tap has no effect.
                        AppController.rewardedVideoHelper
                                ?.also {
                                    if (it.isAdAvailable) {
                                        // observeForever is not tied to a lifecycle, so the
                                        // observer stays registered until it is removed
                                        // explicitly.
                                        it.state.observeForever(fragment.adObserver)
                                        val mining = fragment.mining
                                        // The id is taken from the fragment's mining, not the view
                                        // model's, and is sent as null when that is absent.
                                        it.sendAdAction(AdSaveActionRpcRequest.Companion.DataModel(
                                                null,
                                                AdSaveActionRpcRequest.AD_GET_GET_MINING_BOOSTER,
                                                AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                                                AdSaveActionRpcRequest.AD_PLACE_MINING,
                                                AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                                                0,
                                                1.0f,
                                                false,
                                                mining?.id))
                                    }
                                }
                    }

                    else -> {
                    }
                }
            }

            // promo link
            else -> Utility.openCustomTab(fragment.requireContext(), fragment.mining?.promoUrl)
        }
    }
}
