/*
 * Stores the claimed rewards on the fragment, then either opens a second claim dialog for paid
 * tokens or goes straight to the progress dialog. The paid-token dialog appears only on mission
 * order 1 when the gameplay id pref is 1, and its dismissal goes to WelcomeDialogCallback.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment

internal class SubscribeUiCallback(private val fragment: NewGameFragment) :
    ClaimRewardDialogFragment.Callback {

    override fun onClaimRewardDialogDismissed(rewards: ArrayList<VirtualToken>) {
        fragment.rewards = rewards

        val minimissionOrder = fragment.viewModel.gameLiveData.questGameObjects.levelMission?.missionOrder

        // A null mission order fails this check, so only the progress dialog is shown.
        val allowShowingPaidTokens = minimissionOrder == 1
                && fragment.viewModel.prefsHelper.prefs.getInt(
                "pref_gameplay_id",
                0
            ) == 1

        if (allowShowingPaidTokens
            && fragment.viewModel.paidTokens?.isNotEmpty() == true
            && fragment.isAdded
        ) {
            val dialog =
                ClaimRewardDialogFragment.newInstance(
                    null,
                    reward = fragment.viewModel.paidTokens,
                    callback = WelcomeDialogCallback(fragment)
                )
            dialog.show(fragment.childFragmentManager, ClaimRewardDialogFragment.TAG)
        } else {
            NewGameFragment.showProgressDialog(fragment)
        }
    }
}
