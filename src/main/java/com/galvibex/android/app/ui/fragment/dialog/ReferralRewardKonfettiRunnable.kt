/*
 * Runs deferred work for the referral reward dialog, chosen by kind. Kind 0 records where the
 * tickets balance image and the reward image sit, both shifted up by 45% of the screen height, and
 * starts yellow confetti. Any other kind dismisses the dialog if the fragment still has one.
 */
package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.helper.KonfettiHelper
import com.galvibex.android.app.utility.Utility

class ReferralRewardKonfettiRunnable(
    private val fragment: ReferralRewardDialogFragment,
    private val kind: Int,
) : Runnable {
    override fun run(): Unit = with(fragment) {
        when (kind) {
            0 -> {
                binding.let { binding ->
                    if (binding.viewUserBalances != null) {
                        ticketsImageLocation = binding.viewUserBalances.ticketsImageLocation
                        // The y value is raised by 45% of the screen height, so on a 2000 px tall
                        // screen it drops by 900.
                        ticketsImageLocation!![1] -= (Utility.screenHeight() * 0.45).toInt()

                        // centre of the reward view, in window coordinates
                        rewardLocation = IntArray(2)
                        binding.ticketReferralRewardImage.getLocationInWindow(rewardLocation)
                        // Adding half the measured size turns the top-left corner from
                        // getLocationInWindow into the image centre, so a 200x100 image at (50,
                        // 300) gives (150, 350) before the vertical shift.
                        rewardLocation!![0] += binding.ticketReferralRewardImage.measuredWidth / 2
                        rewardLocation!![1] += binding.ticketReferralRewardImage.measuredHeight / 2
                        rewardLocation!![1] -= (Utility.screenHeight() * 0.45).toInt()

                        KonfettiHelper.yellowKonfetti(binding.root.context, binding.viewKonfetti)
                    }
                }
            }
            else -> {
                // Skips dismissal when the fragment holds no dialog.
                if (dialog != null) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
