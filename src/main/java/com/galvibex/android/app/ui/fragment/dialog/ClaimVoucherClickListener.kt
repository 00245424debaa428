/*
 * Handles the voucher dialog buttons. One copies the voucher code and shows a toast. One opens the
 * code in a separate app through a claim_voucher path, and one closes the dialog. When that app is
 * not installed, the code is copied and the app's store page opens instead, first through the
 * market scheme and then through the web store address.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class ClaimVoucherClickListener(
    val fragment: ClaimVoucherDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                Utility.copyToClipboard(fragment.requireContext(), fragment.data.code)
                MessageUtils.showToast(R.string.text_promo_code_copied)
            }
            1 -> {
                val packageManager = fragment.requireContext().packageManager
                try {
                    // Used only as an installed check, since getPackageInfo throws
                    // NameNotFoundException when the package is missing, and that sends control to
                    // the catch block.
                    packageManager.getPackageInfo("com.gamee.arc8.android.app", 0)
                    val uri = "claim_voucher/${fragment.data.code}"
                    // If the package has no launch intent, nothing opens and no fallback runs.
                    packageManager.getLaunchIntentForPackage("com.gamee.arc8.android.app")?.let { launchIntent ->
                        launchIntent.action = Intent.ACTION_VIEW
                        // The data is a scheme-less path; with code ABC it reads
                        // claim_voucher/ABC.
                        launchIntent.data = Uri.parse(uri)
                        fragment.requireContext().startActivity(launchIntent)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // The code is copied before the store opens, so it can be pasted after
                    // install.
                    Utility.copyToClipboard(fragment.requireContext(), fragment.data.code)
                    MessageUtils.showToast(R.string.text_promo_code_copied)
                    val appPackageName = "com.gamee.arc8.android.app"
                    try {
                        fragment.requireContext().startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (e: ActivityNotFoundException) {
                        fragment.requireContext().startActivity(
                            Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
                    }
                }
            }
            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
