/*
 * Forwards a confirmed storage upgrade to the fragment's view model with the storage upgrade type;
 * the fragment's lateinit viewModel must already be set, that is, after onCreateView.
 */
package com.galvibex.android.app.ui.bottom_sheet

import com.galvibex.android.app.client.rpc.request.UpgradeMiningRpcRequest
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningStorageCapacityDialogFragment

class StorageUpgradeCallback(
        private val fragment: MiningBottomSheetFragment
    ): UpgradeMiningStorageCapacityDialogFragment.Callback {
    override fun upgrade(item: Mining) {
        fragment.viewModel.upgradeMining(item, UpgradeMiningRpcRequest.UPGRADE_TYPE_STORAGE)
    }

}
