/*
 * Dismiss listener for the draw sheet: it refreshes the Play tab, then removes itself as the
 * sheet's dismissCallback.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import kotlin.jvm.internal.Ref

class WeeklyDrawDismissCallback(private val activity: HomeActivity, private val bs: Ref.ObjectRef<DrawBottomSheetFragment>) : BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        activity.refreshPlayFragment()
        // bs.element must already hold the sheet when this runs.
        bs.element.dismissCallback = null
    }
}
