/*
 * Dismiss listener for the mining list sheet: it refreshes the Play tab, then detaches itself from
 * the sheet.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import kotlin.jvm.internal.Ref

class MiningListDismissCallback(private val activity: HomeActivity, private val bs: Ref.ObjectRef<MiningListBottomSheetFragment>) : BaseBottomSheetDialogFragment.DismissCallback {
    override fun dismissed() {
        activity.refreshPlayFragment()
        // The Ref's element must be set before the sheet is dismissed.
        bs.element.dismissCallback = null
    }
}
