/*
 * Forwards a confirmed rate upgrade to the fragment's view model with the type string given at
 * construction; the fragment's viewModel must already be set.
 */
package com.galvibex.android.app.ui.bottom_sheet

import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningRateDialogFragment

class RateUpgradeCallback(
        private val fragment: MiningBottomSheetFragment,
        private val upgradeTypeSpeed: String
    ): UpgradeMiningRateDialogFragment.Callback {
    override fun upgrade(item: Mining) {
        fragment.viewModel.upgradeMining(item, upgradeTypeSpeed)
    }

}
