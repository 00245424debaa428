/*
 * Passes the given binding straight to updateBoostDisplay and adds no logic of its own.
 */
package com.galvibex.android.app.ui.bottom_sheet

import com.galvibex.android.app.databinding.BottomSheetMiningBinding

fun MiningBottomSheetFragment.showBoostState(binding: BottomSheetMiningBinding) {
    this.updateBoostDisplay(binding)
}
