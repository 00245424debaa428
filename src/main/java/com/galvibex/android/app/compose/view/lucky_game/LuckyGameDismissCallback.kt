package com.galvibex.android.app.compose.view.lucky_game

import androidx.fragment.app.Fragment
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.fragment.WofFragment

/**
 * Called when the bottom sheet is dismissed
 * Inform to reload data on SPIN tab
 */
class LuckyGameDismissCallback(private val activity: HomeActivity?) :
    BaseBottomSheetDialogFragment.DismissCallback {
    /**
     * Does nothing if the activity or adapter is null, or if the SPIN tab isn't a WofFragment.
     */
    override fun dismissed() {
        if (activity != null) {
            val frag: Fragment? =
                activity.adapter?.getItem(activity.tabs.SPIN)
            if (frag != null && frag is WofFragment) {
                frag.refresh()
            }
        }
    }
}
