/*
 * Handles the result of a rewarded video that the claim dialog's double button starts. On REWARDED
 * it detaches itself from the helper's state, doubles the fragment's multiplier and counts the ad.
 * After 500 ms it doubles the reward views and plays the second animation. Once the count equals
 * the fragment's allowed chances, it swaps the double and decline controls for the final claim
 * button. On NOT_REWARDED it only detaches. Other states are ignored, and nothing happens once the
 * fragment is no longer added.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.view.claiming.NewClaimingRewardView

    class ClaimRewardAdObserver(private val fragment: ClaimRewardDialogFragment) :
        Observer<RewardedVideoHelper.State> {

        override fun onChanged(it: RewardedVideoHelper.State) {
            if (fragment.isAdded) {
                when (it) {
                    RewardedVideoHelper.State.REWARDED -> {
                        // The observer removes itself first so that one ad result is handled once.
                        // The double button registers it again on each press.
                        AppController.rewardedVideoHelper!!.state.removeObserver(this)
                        // The multiplier grows geometrically: after two rewarded ads it is 1 × 2 ×
                        // 2 = 4. dismissAllowingStateLoss applies that value to every returned
                        // token amount.
                        fragment.rewardMultiplier *= 2
                        fragment.rewardedAdCount++
                        Handler().postDelayed({ refreshRewardViews(fragment) }, 500)
                        fragment.apply {
                            // With the default of 1 chance, the first rewarded ad hides the double
                            // and decline controls. With 2 chances, the first ad only reveals
                            // firstLayout, and the second ad ends the prompt.
                            if (doubleRewardChances == rewardedAdCount) {
                                binding.thirdButton.visibility = View.GONE
                                binding.secondText.visibility = View.GONE
                                binding.fourthButton.visibility = View.VISIBLE
                                binding.title.text = getString(R.string.text_enjoy_your_rewards)
                                binding.firstLayout.visibility = View.GONE
                            } else {
                                binding.firstLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    RewardedVideoHelper.State.NOT_REWARDED -> {
                        AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    }
                    else -> {
                    }
                }
            }
        }

        companion object {
            /**
             * Walks the reward container and calls double on each NewClaimingRewardView child,
             * skipping any other kind of child.
             */
            fun refreshRewardViews(fragment: ClaimRewardDialogFragment) {
                val containerView = fragment.binding.rewardsLayout
                val childCount = containerView.childCount
                for (i in 0 until childCount) {
                    val child = containerView.getChildAt(i)
                    if (child is NewClaimingRewardView) {
                        child.double()
                    }
                }

                fragment.binding.secondLottieAnimation.visibility = View.VISIBLE
                fragment.binding.secondLottieAnimation.playAnimation()
            }
        }
    }
