/*
 * Shows short toasts through the application context, either from a string resource id or from
 * given text, so callers need no Context.
 */
package com.galvibex.android.app.utility

import android.widget.Toast
import com.galvibex.android.app.AppController

object MessageUtils {

    @JvmStatic
    fun showToast(messageId: Int) {
        Toast.makeText(AppController.appContext, messageId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastMessage(message: String?) {
        Toast.makeText(AppController.appContext, message, Toast.LENGTH_SHORT).show()
    }
}
