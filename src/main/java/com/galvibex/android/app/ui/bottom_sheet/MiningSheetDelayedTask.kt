package com.galvibex.android.app.ui.bottom_sheet

import com.galvibex.android.app.model.mining.Mining

// action 0 runs the delayed mining data update, any other value refreshes the view model
class MiningSheetDelayedTask(val fragment: MiningBottomSheetFragment, val action: Int) : Runnable {
	override fun run() {
		when (action) {
			// An ended session is reset instead of refreshed. Every other state, and any action
			// but 0, only refreshes.
			0 -> when(fragment.viewModel.mining.state) {
				Mining.Companion.State.MINING_SESSION_ENDED -> fragment.resetMiningSession()
				else -> fragment.viewModel.refresh()
			}
			else -> fragment.viewModel.refresh()
		}
	}
}
