/*
 * Runs one deferred step on the lotto claim dialog, chosen by the action code: a guarded dismissal
 * that allows state loss, a plain dismissal, or purple confetti on the dialog's confetti view.
 */
package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.helper.KonfettiHelper

class ClaimLottoRunnable(val fragment: ClaimLottoDialogFragment, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                try {
                    fragment.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Unlike action 0, this dismissal has no try block and no state-loss allowance.
            1 -> fragment.dismiss()
            else -> {
                // Confetti needs an attached fragment for requireContext and a present confetti
                // view, and is skipped otherwise.
                if (fragment.context != null) {
                    fragment.binding.run {
                        if (viewKonfetti != null) {
                            KonfettiHelper.purpleKonfetti(fragment.requireContext(), viewKonfetti)
                        }
                    }
                }
            }
        }
    }
}
