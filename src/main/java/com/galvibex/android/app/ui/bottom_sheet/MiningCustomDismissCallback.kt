/*
 * Reloads the given sheet's view model whenever the dismiss callback reports a dismissal.
 */
package com.galvibex.android.app.ui.bottom_sheet

class MiningCustomDismissCallback(private val fragment: MiningCustomBottomSheetFragment) : BaseBottomSheetDialogFragment.DismissCallback {

    override fun dismissed() {
        fragment.viewModel.refresh()
    }
}
