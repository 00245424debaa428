/*
 * Cancels whichever dialog was clicked, whatever button fired.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.content.DialogInterface

class DialogCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
