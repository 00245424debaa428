/*
 * Defers work for two bottom sheets, chosen by type: type 0 refreshes the lotto list only while
 * its counter still matches the IntRef value, and any other type closes a visible mining popup.
 * The value argument must have the class its type expects, otherwise the cast fails.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.databinding.BottomSheetMiningBinding
import kotlin.jvm.internal.Ref

class BottomSheetRunnable(
    private val type: Int,
    private val fragment: BaseBottomSheetDialogFragment,
    private val value: Any?
) : Runnable {

    override fun run() {
        if (type == 0) {
            (fragment as LottoListBottomSheetFragment).let {
                // Runs only if the counter was not changed since this task was posted
                if (it.refreshCounter == (value as Ref.IntRef).element) {
                    // Incrementing the counter makes any other pending task holding the old number
                    // skip. For example, value 3 with counter 3 refreshes and moves the counter to
                    // 4, so a second task carrying 3 does nothing.
                    it.refreshCounter += 1
                    it.refresh()
                }
            }
        } else {
            (fragment as MiningBottomSheetFragment).let {
                // A run that arrives after the fragment was removed leaves the closed sheet's
                // views untouched.
                if (it.isAdded) {
                    (value as BottomSheetMiningBinding).let {
                        if (it.popupLayout.visibility == View.VISIBLE) {
                            // The popup button's own click handler runs first, and then the layout
                            // is hidden directly.
                            it.popupButton.performClick()
                            it.popupLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
