/*
 * Routes a click to one of several dialog fragments according to an integer action code fixed at
 * construction, so one listener class serves many dialogs. Each code casts the shared
 * BaseDialogFragment to one concrete dialog type. Most codes simply dismiss that dialog, while
 * code 3 starts the reward box and code 10 runs a ticket reward sequence. The caller must pair
 * each code with the matching fragment type, because a mismatched pair fails the cast with a
 * ClassCastException only when the button is clicked.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Handler
import android.view.View
import com.galvibex.android.app.lottie.LottieHelper

class BaseDialogClickListener(
    private val fragment: BaseDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any code not listed, including negative values and values above 11, falls through to the
        // else branch.
        when(action) {
            0 -> {
                (fragment as BuyErrorDialogFragment).dismissAllowingStateLoss()
            }

            1 -> {
                (fragment as BuyPendingDialogFragment).dismissAllowingStateLoss()
            }


            2 -> {
                (fragment as BuySuccessDialogFragment).dismissAllowingStateLoss()
            }

            // This code leaves the dialog open and starts the reward box instead.
            3 -> {
                (fragment as ClaimInstantRaffleRewardDialogFragment).binding.rewardBox.start()
            }

            4 -> {
                (fragment as ClaimMiningDialogFragment).dismissAllowingStateLoss()
            }

            5 -> {
                (fragment as ContestEnteredDialogFragment).dismissAllowingStateLoss()
            }

            6 -> {
                (fragment as FirstCashDialogFragment).dismissAllowingStateLoss()
            }

            7 -> {
                (fragment as HowLottoWorksDialogFragment).dismissAllowingStateLoss()
            }

            8 -> {
                (fragment as NoAdsInfoDialogFragment).dismissAllowingStateLoss()
            }

            9 -> {
                (fragment as PromoEventDialogFragment).dismissAllowingStateLoss()
            }

            10 -> {
                (fragment as ReferralRewardDialogFragment).apply {
                    with(binding) {
                        // The balance bar is raised by rewardTickets first, and the token
                        // animation then flies from rewardLocation to the tickets icon.
                        viewUserBalances.increaseTicket(rewardTickets)
                        LottieHelper.playTokensAnimation(context, rewardTickets, rewardLocation, ticketsImageLocation, lottieViewBattleSuccessTickets)
                        // After 3000 ms the konfetti runnable runs with action 1, so the confetti
                        // appears three seconds after the balance increase and the token animation
                        // start.
                        Handler().postDelayed(ReferralRewardKonfettiRunnable(this@apply, 1), 3000)
                    }
                }
            }

            11 -> {
                (fragment as UnsupportedCountryDialogFragment).dismissAllowingStateLoss()
            }

            else -> {
                (fragment as WheelOfCashInfoDialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
