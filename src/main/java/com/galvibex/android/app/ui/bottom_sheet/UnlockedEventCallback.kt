/*
 * Replaces the view model's mining with the unlocked one and posts false to loadingState; a null
 * mining throws on the non-null assertion.
 */
package com.galvibex.android.app.ui.bottom_sheet

import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.mining.Mining

class UnlockedEventCallback(
        private val fragment: MiningBottomSheetFragment
    ): UnlockEventBottomSheetFragment.Callback {
    override fun unlockedEvent(battle: Draw?, mining: Mining?) {
        fragment.viewModel.mining = mining!!
        fragment.viewModel.loadingState.postValue(false)
    }

}
