/*
 * Handles two clicks in the mining list sheet: requesting the notification permission and
 * navigating back through the host activity.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import com.galvibex.android.app.common.Constants

class MiningListClickListener(private val fragment: MiningListBottomSheetFragment, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.apply {
                    requireActivity().let {
                        // The request is made only when the permission is denied.
                        // Constants.FIXED_VALUE becomes the request code in the activity's
                        // permission result callback.
                        if (ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                            it.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), Constants.FIXED_VALUE)
                        }
                    }
                }
            }
            else -> {
                fragment.apply {
                    // With no attached activity, the safe call makes this click do nothing.
                    activity?.onBackPressed()
                }
            }
        }
    }
}
