/*
 * Refreshes HomeActivity's play fragment when the bottom sheet it is attached to is dismissed;
 * with any other host activity, dismissal does nothing.
 */
package com.galvibex.android.app.utility

import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment

class BannerLottoDismissCallback(private val networkActivity: NetworkActivity) :
    BaseBottomSheetDialogFragment.DismissCallback {

    override fun dismissed() {
        if (networkActivity is HomeActivity) {
            networkActivity.refreshPlayFragment()
        }
    }

}
