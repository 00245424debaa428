/*
 * Dismiss listener for any bottom sheet: it refreshes the Play tab, then clears the sheet's
 * dismissCallback.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import kotlin.jvm.internal.Ref

class MiningsDismissCallback(private val activity: HomeActivity, private val bs: Ref.ObjectRef<BaseBottomSheetDialogFragment>) : BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        activity.refreshPlayFragment()
        // Needs bs.element to be set before the sheet is dismissed.
        bs.element.dismissCallback = null
    }
}
