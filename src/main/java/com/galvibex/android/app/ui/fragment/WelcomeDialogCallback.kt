/*
 * Adds the paid-token rewards to those already stored from the first claim and then shows the
 * progress dialog with both sets.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment

internal class WelcomeDialogCallback(private val fragment: NewGameFragment) :
    ClaimRewardDialogFragment.Callback {
    override fun onClaimRewardDialogDismissed(rewards: ArrayList<VirtualToken>) {
        fragment.rewards.addAll(rewards)
        NewGameFragment.showProgressDialog(fragment)
    }
}
