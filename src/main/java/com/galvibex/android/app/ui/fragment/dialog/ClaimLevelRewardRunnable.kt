/*
 * Runs one of three deferred steps for a claim dialog, chosen by the action code given at
 * construction: purple confetti on the level-reward dialog, or dismissing that dialog or a draw
 * dialog while tolerating an already saved state.
 */
package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.helper.KonfettiHelper

class ClaimLevelRewardRunnable(val fragment: BaseDialogFragment, private val action: Int) : Runnable {

    override fun run() {
        // Codes 0 and 1 cast the fragment to ClaimLevelRewardDialogFragment, and any other code
        // requires a ClaimDrawDialogFragment, so a wrong pairing fails the cast.
        when (action) {
            0 -> {
                val levelFragment = fragment as ClaimLevelRewardDialogFragment
                if (levelFragment.context != null && levelFragment.binding.konfettiView != null) {
                    KonfettiHelper.purpleKonfetti(levelFragment.requireContext(), levelFragment.binding.konfettiView)
                }
            }
            1 -> {
                try {
                    (fragment as ClaimLevelRewardDialogFragment).dismissAllowingStateLoss()
                } catch (e: Exception) {
                    // A failed dismissal is only printed, so the runnable never throws from action
                    // 1.
                    e.printStackTrace()
                }
            }
            else -> (fragment as ClaimDrawDialogFragment).dismissAllowingStateLoss()
        }
    }
}
