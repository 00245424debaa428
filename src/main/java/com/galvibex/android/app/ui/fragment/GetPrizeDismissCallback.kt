/*
 * When the bottom sheet closes, reloads the fragment's initial data through its view model
 * directly, without the binding check or toolbar refresh.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment

class GetPrizeDismissCallback(private val fragment: WofFragment): BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        fragment.viewModel.loadInitialData()
    }
}
