/*
 * Serves as the base for these bottom sheets. It reports dismissal to an optional DismissCallback
 * and offers applyShowListener for subclasses. The overrides of dismiss and
 * dismissAllowingStateLoss print and swallow any exception. The callback runs only when the super
 * call returned normally.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    fun interface DismissCallback {
        fun dismissed()
    }

    var dismissCallback: DismissCallback? = null

    override fun dismiss() {
        try {
            super.dismiss()
            // If super.dismiss() throws, this line is skipped, so the callback is not notified for
            // that attempt.
            dismissCallback?.dismissed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
            dismissCallback?.dismissed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel does not pass through the dismiss() override, so the callback is notified here
        // as well.
        dismissCallback?.dismissed()
    }

    companion object {
        @JvmStatic
        fun applyShowListener(dialog: Dialog) {
            // Replaces any show listener already on the dialog, since a Dialog holds only one.
            dialog.setOnShowListener(
                BottomSheetShowListener(
                    1
                )
            )
        }
    }
}
