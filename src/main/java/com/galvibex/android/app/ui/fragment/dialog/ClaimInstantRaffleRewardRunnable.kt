/*
 * Delayed work for the instant raffle reward dialog: action 1 fires yellow confetti while the
 * fragment still has a context and a konfetti view, and any other action dismisses the dialog.
 */
package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.helper.KonfettiHelper

class ClaimInstantRaffleRewardRunnable(
    private val fragment: ClaimInstantRaffleRewardDialogFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when(action) {
            1 -> {
                if (fragment.context != null && fragment.binding.konfettiView != null) {
                    KonfettiHelper.yellowKonfetti(fragment.requireContext(), fragment.binding.konfettiView)
                }

            }

            else -> try {
                // An exception from the dismissal is printed instead of propagating out of run.
                fragment.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
