/*
 * Applies one of three raffle-result updates to the claim screen, chosen by mode and run when the
 * runnable is posted. Every branch first checks that the fragment still has a context, so a
 * runnable that fires after the fragment detached changes nothing. The lost and won branches both
 * redraw the stamp list through the fragment's shared stampsAdapter, setting its selection and
 * highlight before one notifyDataSetChanged.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentClaimRaffleBinding
import com.galvibex.android.app.helper.KonfettiHelper

// mode 0 shows a lost raffle, mode 1 starts the reward box the extra reward filled, any other mode shows a won raffle
class ClaimRaffleRunnable(val fragment: ClaimRaffleFragment, val binding: FragmentClaimRaffleBinding, val mode: Int): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Without this check, requireContext below would throw once the fragment is
                // detached.
                if (fragment.context != null) {
                    binding.resultText.text =
                        fragment.requireContext().getString(R.string.text_you_were_close)

                    // apply returns the adapter itself, so the full refresh runs only after all
                    // three flags are set; the lost state highlights the first stamp.
                    fragment.stampsAdapter.apply {
                        selectedIndex = 0
                        isHighlighted = true
                        isCompleted = false
                    }.notifyDataSetChanged()
                }
            }
            1 -> {
                if (fragment.context != null) {
                    binding.rewardBox.start()
                }
            }
            else -> {
                if (fragment.context != null) {
                    binding.resultText.text =
                        fragment.requireContext().getString(R.string.text_congrats_you_won)

                    fragment.stampsAdapter.apply {
                        // The won case needs winner data; the !! throws if the raffle has none.
                        selectedIndex = fragment.raffle.winnerData!!.stamp
                        isHighlighted = false
                        isCompleted = false
                    }.notifyDataSetChanged()

                    KonfettiHelper.purpleKonfetti(fragment.requireContext(), binding.celebrationView)
                }
            }
        }
    }
}
