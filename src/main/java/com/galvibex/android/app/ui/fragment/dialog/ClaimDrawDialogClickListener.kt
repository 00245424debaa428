/*
 * Handles the draw reward dialog: action 0 credits the user's reward to the on-screen balance bar
 * and schedules a runnable three seconds later, and any other action dismisses.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Handler
import android.view.View
import com.galvibex.android.app.model.Token

class ClaimDrawDialogClickListener(
    private val fragment: ClaimDrawDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when(action) {
            0 -> {
                when {
                    fragment.data.myRanking?.reward?.type == Token.Type.MONEY -> {
                        // Dividing the micro-token amount by 10000 gives cents, so 2,500,000
                        // becomes 250. A missing reward counts as 0, and integer division drops
                        // remainders.
                        fragment.binding.userBalanceActionBar.increaseUsdCents((((fragment.data.myRanking?.reward?.amountMicroToken ?: 0L) / 10000)).toInt())
                    }

                    fragment.data.myRanking?.reward?.type == Token.Type.TICKET -> {
                        // Tickets divide by 1,000,000, so 3,000,000 becomes 3 tickets.
                        fragment.binding.userBalanceActionBar.increaseTicket((((fragment.data.myRanking?.reward?.amountMicroToken ?: 0L) / 1000000)).toInt())
                    }
                }

                // Rewards of other types change no balance, but this runnable is still scheduled.
                Handler().postDelayed(ClaimLevelRewardRunnable(fragment, 2), 3000L)
            }

            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
