/*
 * When a bottom sheet is dismissed, this refreshes the play fragment and then clears the sheet's
 * dismiss callback, which it reaches through a mutable reference.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import kotlin.jvm.internal.Ref

class MiningSheetDismissCallback(private val fragment: PlayFragment, private val bs: Ref.ObjectRef<BaseBottomSheetDialogFragment>) : BaseBottomSheetDialogFragment.DismissCallback {

    override fun dismissed() {
        fragment.refresh()
        bs.element.dismissCallback = null
    }
}
