/*
 * One callback class handles four kinds of update, chosen by the index fixed at construction.
 * Index 0 takes a Boolean loading flag, index 1 a Lotto, index 2 a Draw, and any other index a
 * ClaimedReward. The incoming value is cast to the type its index expects. After showing a dialog,
 * branches 1, 2 and else post null back to the matching viewModel LiveData, which clears it. That
 * later null delivery then ends at the early return, so the dialog is not shown again.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.model.ClaimedReward
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.dialog.ClaimDrawDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimLottoDialogFragment
import com.galvibex.android.app.utility.PrefsUtils

class ClaimingObserver(val fragment: ClaimingBottomSheetFragment, val index: Int) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (index) {
            0 -> {
                // True means still loading, so nothing changes; only false fills and reveals the
                // content.
                if (any as Boolean) {
                    return
                }
                fragment.binding.contentLayout.visibility = View.VISIBLE
                fragment.binding.loading.visibility = View.GONE
                fragment.binding.userBalanceView.refresh()
                fragment.binding.claimingView.listener = fragment
                fragment.binding.claimingView.lottos = fragment.viewModel.lottosToClaim
                fragment.binding.claimingView.raffles = fragment.viewModel.rafflesToClaim
                fragment.binding.claimingView.usdCentsPerUser = 0
                fragment.binding.claimingView.ticketsPerUser = 0
                fragment.binding.claimingView.activities = fragment.viewModel.claimableActivities
                fragment.binding.claimingView.showTournaments = false
                // setData runs after every property above is assigned, and isAnythingToClaim below
                // is read only after it.
                fragment.binding.claimingView.setData(1)
                // The user can claim if anything is claimable or the daily check-in banner is shown
                val userCanClaim = if (!fragment.binding.claimingView.isAnythingToClaim()) {
                    val banner = fragment.viewModel.dailyCheckinBannerState
                    banner != null && banner.isVisible
                } else {
                    true
                }
                // The computed flag is stored under "user_can_claim" for other code to read.
                PrefsUtils.putBooleanPref("user_can_claim", userCanClaim)
                fragment.binding.claimingComposeView.setContent {
                    ClaimingBottomSheetContent(fragment)
                }
                // The pending check-in day is cleared after handling even when the host is not
                // HomeActivity, so it is acted on at most once and otherwise dropped.
                if (fragment.viewModel.dailyCheckinDay != null) {
                    val dailyCheckinDay = fragment.viewModel.dailyCheckinDay!!
                    if (fragment.activity is HomeActivity) {
                        (fragment.activity as HomeActivity).showDailyCheckin(dailyCheckinDay)
                    }
                    fragment.viewModel.dailyCheckinDay = null
                }
            }
            1 -> {
                val lotto = any as Lotto?
                if (lotto == null || fragment.activity == null) return
                // The dialog needs a reward as well as the lotto; without one nothing is shown,
                // but the result is still cleared below.
                if (fragment.viewModel.lottoReward != null) {
                    ClaimLottoDialogFragment.newInstance(lotto, fragment.viewModel.lottoReward!!, fragment.viewModel.chosenNumbers, fragment.viewModel.chosenBonusNumber, fragment)
                        .show(fragment.requireActivity().supportFragmentManager, ClaimLottoDialogFragment.TAG)
                }
                fragment.viewModel.lottoResult.postValue(null)
            }
            2 -> {
                val draw = any as Draw?
                if (draw == null || fragment.activity == null) return
                ClaimDrawDialogFragment.newInstance(draw).show(
                    fragment.requireActivity().supportFragmentManager,
                    ClaimDrawDialogFragment.TAG
                )
                fragment.viewModel.drawWinners.postValue(null)
            }
            else -> {
                val reward = any as ClaimedReward?
                if (reward == null || fragment.activity == null) return
                // This branch assumes the host is HomeActivity; any other attached activity makes
                // this cast throw.
                val ac = fragment.activity as HomeActivity
                ac.showClaimRewardDialog(reward.assetPack, reward.virtualToken)
                fragment.viewModel.claimedReward.postValue(null)
            }
        }
    }
}
