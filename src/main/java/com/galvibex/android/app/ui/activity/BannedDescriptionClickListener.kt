package com.galvibex.android.app.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.galvibex.android.app.utility.Utility

/**
 * Code 0 (the banned-account description) writes an e-mail to support; any other code (the
 * "Download" button of the unsupported-version screen) opens the app's store page, or the web
 * listing when no store app is installed.
 */
class BannedDescriptionClickListener(private val activity: Activity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> Utility.sendFeedback(activity)

            else -> {
                val packageName = activity.packageName
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    )
                }
            }
        }
    }
}
