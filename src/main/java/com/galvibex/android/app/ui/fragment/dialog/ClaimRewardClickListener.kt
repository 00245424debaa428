/*
 * Handles the buttons of the reward claim dialog, picking behaviour by the action code given at
 * construction. The codes close the dialog, open the double-reward prompt, check for money rewards
 * before leaving, save a multiplied reward, or start a rewarded video. The money check reads the
 * reward views inside the dialog's rewards layout. The rewarded-video path hooks the fragment's ad
 * observer onto the shared helper before it requests the ad.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import com.galvibex.android.app.AppController
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.bottom_sheet.DismissDoubleBottomSheetFragment
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.view.claiming.NewClaimingRewardView

class ClaimRewardClickListener(
    val fragment: ClaimRewardDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.dismissAllowingStateLoss()
            1 -> fragment.showDoubleRewardPrompt()
            2 -> {
                // Set while walking the children of the rewards layout; only NewClaimingRewardView
                // children are checked, and other views are skipped.
                var containsMoney = false
                fragment.binding.rewardsLayout.run {
                    for (index in 0 until childCount) {
                        (getChildAt(index) as? NewClaimingRewardView)?.let { reward ->
                            if (reward.root.virtualToken?.type == Token.Type.MONEY) {
                                containsMoney = true
                                // Leaves the run block at the first money reward, since one match
                                // is enough.
                                return@run
                            }
                        }
                    }
                }
                // The warning sheet shows only when the remote flag equals 1. It receives the
                // tokens of all reward views, and DoubleRewardCallback takes over from there.
                if (containsMoney && RemoteConfig.getIntValue("app_double_money_warning") == 1) {
                    DismissDoubleBottomSheetFragment.show(
                        fragment.activity,
                        fragment.binding.rewardsLayout.children.mapNotNullTo(ArrayList<VirtualToken>()) {
                            (it as? NewClaimingRewardView)?.root?.virtualToken
                        },
                        DoubleRewardCallback(fragment)
                    )
                } else {
                    // With a multiplier above 1, for example 2, the doubled reward is saved; at 1
                    // or below the dialog just closes. Action 3 applies this same rule without the
                    // money check.
                    if (fragment.rewardMultiplier > 1) {
                        fragment.saveDoubleRewardAction()
                    } else {
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }
            3 -> {
                if (fragment.rewardMultiplier > 1) {
                    fragment.saveDoubleRewardAction()
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }
            else -> {
                // Logged with an empty bundle before the ad request.
                FirebaseAnalyticsUtils.logEvent2(fragment.requireContext(), "ingame_reward_multiplied", Bundle())
                // Registering the observer before sendAdAction lets the fragment receive every
                // state the request produces. observeForever binds to no lifecycle, so the
                // observer stays registered until it is removed.
                AppController.rewardedVideoHelper!!.state.observeForever(fragment.adObserver)
                AppController.rewardedVideoHelper!!.sendAdAction(null)
            }
        }
    }
}
