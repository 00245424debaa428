package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment

class WofClickListener(private val fragment: WofFragment, private val branch: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                StreakBottomSheetFragment.show(this.fragment.activity, CheckInLockedDismissCallback(this.fragment))
            }
            1 -> {
                val activity = this.fragment.activity
                // A detached fragment has no activity, so the click does nothing.
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            else -> {
                // Only a HomeActivity host can dismiss its sheets and switch to play. Any other
                // host ignores the click.
                if (this.fragment.activity != null && this.fragment.activity is HomeActivity) {
                    val activity = this.fragment.activity
                    (activity as HomeActivity).dismissSheetsAndGoToPlay()
                }
            }
        }
    }
}
