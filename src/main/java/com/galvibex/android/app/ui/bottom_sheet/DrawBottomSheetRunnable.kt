/*
 * Drives the onboarding overlay of a draw bottom sheet from deferred actions. Code 0 hides the
 * overlay. The other codes click the overlay, but only while it and a specific step layout are
 * both showing, so these actions do nothing once the overlay is gone.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

class DrawBottomSheetRunnable(private val fragment: DrawBottomSheetFragment, private val action: Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (fragment.binding.onboardingLayout.visibility == View.VISIBLE) {
                    // The visibility check makes this a no-op when the overlay is already hidden
                    // or invisible.
                    fragment.binding.onboardingLayout.visibility = View.GONE
                }
            }
            1 -> {
                if (fragment.binding.onboardingLayout.visibility == View.VISIBLE) {
                    if (fragment.binding.onboardingLayout1.visibility == View.VISIBLE) {
                        // Code 1 clicks only while step layout 1 is visible. The overlay's own
                        // click listener decides what that click does.
                        fragment.binding.onboardingLayout.apply {
                            performClick()
                        }
                    }
                }
            }
            else -> {
                if (fragment.binding.onboardingLayout.visibility == View.VISIBLE) {
                    if (fragment.binding.onboardingLayout2.visibility == View.VISIBLE) {
                        // Any code other than 0 or 1 uses the same rule, keyed on step layout 2.
                        fragment.binding.onboardingLayout.apply {
                            performClick()
                        }
                    }
                }
            }
        }
    }
}
