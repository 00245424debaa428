/*
 * Dispatches one deferred bottom sheet action chosen by the action code. Codes 0 and any value
 * other than 1 dismiss the sheet allowing state loss, and 1 refreshes the fragment's view model.
 */
package com.galvibex.android.app.ui.bottom_sheet

class BottomSheetDismissRunnable(private val fragment: BaseBottomSheetDialogFragment, private val action: Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (fragment as DrawsBottomSheetFragment).apply {
                    dismissAllowingStateLoss()
                }
            }
            1 -> {
                (fragment as MiningCustomBottomSheetFragment).apply {
                    viewModel.refresh()
                }
            }
            else -> {
                (fragment as MiningListBottomSheetFragment).apply {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
