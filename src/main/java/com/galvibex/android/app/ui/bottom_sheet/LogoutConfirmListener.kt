/*
 * Dismisses the confirmation dialog, then starts logout through the fragment's view model with the
 * fragment's callback.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.content.DialogInterface

class LogoutConfirmListener(private val fragment: ProfileBottomSheetFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        fragment.viewModel.logout(fragment.logoutCallback)
    }
}
