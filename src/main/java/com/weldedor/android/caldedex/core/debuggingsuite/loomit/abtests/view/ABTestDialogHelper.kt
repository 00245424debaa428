/*
 * Builds the two confirmation dialogs for the AB test screen. Each dialog calls the given listener
 * only when its positive button is tapped, and cancel just dismisses it.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view

import android.app.AlertDialog
import android.content.Context
import com.drabenex.caldedex.core.R

object ABTestDialogHelper {
    /**
     * The dialog is shown at once with the given context, which needs to be able to host a window,
     * such as the calling Activity.
     */
    fun showForceGroupDialog(context: Context, onConfirmListener: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("Force Variant Change")
            .setMessage("By forcing a change, you will need to restart the app for the changes to take effect.")
            .setPositiveButton("Start") { _, _ ->
                onConfirmListener()
            }
            .setNegativeButton(R.string.com_weldedor_string_cancel) { _, _ -> }
            .show()
    }

    /**
     * Built the same way as the force dialog; only the title, the message and the positive label
     * differ.
     */
    fun showResetGroupDialog(context: Context, onConfirmListener: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("AB Testing")
            .setMessage("After reset you’ll be restored to your original group, force restart the app to refresh the logs and optimize testing.")
            .setPositiveButton("Reset") { _, _ ->
                onConfirmListener()
            }
            .setNegativeButton(R.string.com_weldedor_string_cancel) { _, _ -> }
            .show()
    }
}
