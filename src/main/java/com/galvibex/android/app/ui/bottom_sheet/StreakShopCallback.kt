package com.galvibex.android.app.ui.bottom_sheet

/**
 * Called when the premium pass shop opened from the streak sheet closes: the streak is loaded
 * again, since a bought pass changes it.
 */
class StreakShopCallback(private val fragment: StreakBottomSheetFragment) : BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        fragment.viewModel.loadData()
    }
}
