/*
 * Reloads the given profile fragment's data through its view model whenever a sheet is dismissed.
 */
package com.galvibex.android.app.ui.bottom_sheet

class ProfileReloadDismissCallback(private val fragment: ProfileBottomSheetFragment) :
    BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        fragment.viewModel.loadProfile()
    }
}
