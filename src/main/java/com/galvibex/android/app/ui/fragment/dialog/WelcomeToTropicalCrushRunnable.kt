/*
 * Runs one deferred step on the welcome dialog. Action 0 swaps the intro text and loading view for
 * the claim layout. Any other code plays yellow confetti.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.helper.KonfettiHelper

class WelcomeToTropicalCrushRunnable(
    private val fragment: WelcomeToTropicalCrushDialogFragment,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                try {
                    fragment.binding.run {
                        // The swap happens only when introText exists in the binding, and any
                        // exception thrown by it is printed and ignored.
                        if (introText != null) {
                            introText.visibility = View.GONE
                            loadingView.visibility = View.GONE
                            claimLayout.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                fragment.binding.run {
                    // Confetti needs the view and an attached fragment, because requireContext
                    // throws when the fragment is detached.
                    if (viewKonfetti != null && fragment.context != null) {
                        KonfettiHelper.yellowKonfetti(fragment.requireContext(), viewKonfetti)
                    }
                }
            }
        }
    }
}
