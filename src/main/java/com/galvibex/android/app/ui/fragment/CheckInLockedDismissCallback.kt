/*
 * When the bottom sheet it is attached to is dismissed, refreshes the given WofFragment, which
 * acts only once that fragment's binding exists.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment

class CheckInLockedDismissCallback(private val fragment: WofFragment): BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        fragment.refresh()
    }
}
