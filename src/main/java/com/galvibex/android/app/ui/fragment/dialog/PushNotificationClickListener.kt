/*
 * Handles the push notification prompt: kind 0 asks the callback to show the notification
 * permission request and then closes, and any other kind closes without asking.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View

class PushNotificationClickListener(
    private val fragment: PushNotificationDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(fragment) {
        when (kind) {
            0 -> {
                callback.showNotificationPermission()
                dismissAllowingStateLoss()
            }
            else -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
