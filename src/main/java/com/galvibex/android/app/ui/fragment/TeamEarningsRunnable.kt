/*
 * Delayed step for the team earnings fragment: action 0 dismisses it, and any other value loads
 * the ticket reward into the reward box and starts it.
 */
package com.galvibex.android.app.ui.fragment

class TeamEarningsRunnable(
    @JvmField val fragment: TeamEarningsFragment,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.dismiss()
            else -> if (fragment.viewBinding != null) {
                fragment.binding.rewardBox.updateTickets(fragment.viewModel.ticketsReward)
                fragment.binding.rewardBox.start()
            }
        }
    }
}
