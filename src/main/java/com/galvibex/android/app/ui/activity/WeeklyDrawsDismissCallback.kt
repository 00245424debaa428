/*
 * Dismiss listener for the draws list sheet: it refreshes the Play tab, then clears its own
 * registration on the sheet.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import kotlin.jvm.internal.Ref

class WeeklyDrawsDismissCallback(private val activity: HomeActivity, private val bs: Ref.ObjectRef<DrawsBottomSheetFragment>) : BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        activity.refreshPlayFragment()
        // Requires bs.element to be set by the time the sheet is dismissed.
        bs.element.dismissCallback = null
    }
}
