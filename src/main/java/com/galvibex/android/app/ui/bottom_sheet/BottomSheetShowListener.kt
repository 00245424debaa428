/*
 * When the dialog is shown, it finds the Material bottom sheet container, expands it and turns off
 * its collapsed state so the sheet cannot rest half open. Action 0 stretches the sheet to the full
 * parent height. Any other value fixes the sheet at the height it has when shown. If the dialog
 * has no design_bottom_sheet view, nothing changes.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val action: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (action) {
            // full screen sheet
            0 -> {
                (dialog as BottomSheetDialog).
                        findViewById<View>(R.id.design_bottom_sheet)
                        ?.also { sheet ->
                            BottomSheetBehavior.from(sheet).run {
                                // With MATCH_PARENT height the sheet fills the dialog instead of
                                // wrapping its content.
                                sheet.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                                this.state = BottomSheetBehavior.STATE_EXPANDED
                                this.skipCollapsed = true
                                this.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            // The new layout params take effect only after a layout pass, which
                            // this requests.
                            sheet.requestLayout()
                        }
            }

            else -> {
                (dialog as BottomSheetDialog).
                        findViewById<View>(R.id.design_bottom_sheet)
                        ?.also { sheet ->
                            val sheetBehavior = BottomSheetBehavior.from(sheet)
                            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            sheetBehavior.skipCollapsed = true
                            // This copies the current measured height into the params, so later
                            // content changes do not resize the sheet.
                            sheet.layoutParams.height = sheet.height
                            sheetBehavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                            sheetBehavior.skipCollapsed = true
                            // The height change is applied on the next layout pass.
                            sheet.requestLayout()
                        }
            }
        }
    }
}
