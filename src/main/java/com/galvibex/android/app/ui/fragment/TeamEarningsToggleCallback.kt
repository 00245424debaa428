/*
 * Applies a boolean toggle to the team earnings fragment: action 0 swaps the claim progress and
 * the claim button, and any other action passes the flag to the rewarded video buttons'
 * disabledButtons.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Handler
import android.view.View

class TeamEarningsToggleCallback(
    @JvmField val fragment: TeamEarningsFragment,
    @JvmField val action: Int
) : Function1<Boolean, Unit> {
    override fun invoke(toggle: Boolean) {
        when (action) {
            0 -> fragment.apply {
                if (toggle) {
                    binding.claimProgress.visibility = View.GONE
                    binding.claimButton.visibility = View.VISIBLE


                    // After 1000 ms, TeamEarningsRunnable action 1 fills and starts the reward
                    // box, but only if the view binding still exists then.
                    Handler().postDelayed(TeamEarningsRunnable(this, 1), 1000)
                } else {
                    binding.claimProgress.visibility = View.VISIBLE
                    binding.claimButton.visibility = View.INVISIBLE
                }
            }
            else -> fragment.binding.rewardedVideoButtons.disabledButtons(toggle)
        }
    }
}
