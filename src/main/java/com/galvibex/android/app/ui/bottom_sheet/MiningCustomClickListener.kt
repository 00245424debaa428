/*
 * Routes a click on the mining sheet's action button by code: 0 starts mining, 1 opens the upgrade
 * sheet with a view model refresh callback, and any other code opens the claim dialog.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

// action selects which click behaviour this listener performs
class MiningCustomClickListener(val fragment: MiningCustomBottomSheetFragment, val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 ->
				fragment.viewModel.startMining()

			1 -> {
				MiningCustomUpgradeBottomSheetFragment.show(
					fragment.viewModel.mining,
					fragment.activity,
					{ fragment.viewModel.refresh() }
				)
			}

			2 -> {
				fragment.showClaimDialog()
			}

			3 -> {
				fragment.showClaimDialog()
			}

			else -> {
				fragment.showClaimDialog()
			}
		}
	}
}
