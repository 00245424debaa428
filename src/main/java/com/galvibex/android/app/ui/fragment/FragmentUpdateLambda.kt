/*
 * Serves as one of three observer callbacks, chosen by the branch given at construction, with
 * primary and secondary cast to the fragment or binding that branch needs. Branch 0 drives the
 * raffle claim screen through its view model states. LOADING, WINNER and LOSER reveal the numbers
 * and post a delayed runnable, while WINNER_2 and LOSER_2 swap the numbers for the reward or
 * contact layout. Branch 1 refills another user's high score list, and any other branch reloads
 * the shop list once loading ends.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.databinding.FragmentClaimRaffleBinding
import com.galvibex.android.app.databinding.FragmentNotMyProfileBinding
import com.galvibex.android.app.databinding.FragmentShopBinding
import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel
import kotlin.jvm.internal.Ref

class FragmentUpdateLambda(private val branch: Int, private val primary: Any?, private val secondary: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val update = value as ClaimRaffleViewModel.State?
                (this.primary as FragmentClaimRaffleBinding).dialogTitleView.setTitle((this.secondary as ClaimRaffleFragment).raffle.name)
                val claimRaffleFragment = this.secondary
                val binding = this.primary
                when (update) {
                    ClaimRaffleViewModel.State.LOADING -> {
                        binding.messageText.setText(claimRaffleFragment.getString(R.string.text_and_the_lucky_name_is))
                        binding.winningNumberLayout.setVisibility(View.VISIBLE)
                        binding.winningNumberLabel.setTextColor(ContextCompat.getColor(claimRaffleFragment.requireContext(), R.color.nickel))
                        binding.winningNumber.setTextColor(ContextCompat.getColor(claimRaffleFragment.requireContext(), R.color.nickel))
                        // 10 to the power of the stamp digit count
                        val remainingNumbers = Ref.IntRef()
                        remainingNumbers.element = 1
                        var i = 1
                        // For example, a stampDigitCount of 3 runs the loop for i = 1, 2, 3 and
                        // leaves 1000. A count of 0 or less gives an empty range, so the loop
                        // never runs and the value stays 1. Above 9 digits the Int product wraps
                        // around, because Kotlin Int multiplication is unchecked.
                        val intRange = 1..claimRaffleFragment.raffle.stampDigitCount
                        while (i <= intRange.last) {
                            remainingNumbers.element *= 10
                            if (i == intRange.last) {
                                break
                            } else {
                                i++
                            }
                        }
                        // The IntRef object itself is passed, not its number, so the runnable gets
                        // the holder this loop filled, 10 ms later.
                        Handler().postDelayed(LoadingWinningNumberRunnable(claimRaffleFragment, remainingNumbers, binding.winningNumber), 10L)
                        binding.yourNumbersLayout.setVisibility(View.VISIBLE)
                        // Marking the stamps adapter completed and then calling
                        // notifyDataSetChanged makes the stamp rows rebind with the new flag.
                        claimRaffleFragment.stampsAdapter.isCompleted = true
                        claimRaffleFragment.stampsAdapter.notifyDataSetChanged()
                        return
                    }
                    ClaimRaffleViewModel.State.WINNER -> {
                        binding.winningNumberLabel.setTextColor(ContextCompat.getColor(claimRaffleFragment.requireContext(), R.color.gamee_neon))
                        binding.winningNumber.setTextColor(ContextCompat.getColor(claimRaffleFragment.requireContext(), R.color.gamee_neon))
                        binding.winningNumberLayout.setVisibility(View.VISIBLE)
                        binding.yourNumbersLayout.setVisibility(View.VISIBLE)
                        // WINNER and LOSER show the same layouts in the same neon colour. They
                        // differ only in the ClaimRaffleRunnable branch they post after 500 ms: 2
                        // here, 0 for LOSER.
                        Handler().postDelayed(ClaimRaffleRunnable(claimRaffleFragment, binding, 2), 500L)
                        return
                    }
                    ClaimRaffleViewModel.State.LOSER_2 -> {
                        val reward = binding.rewardBox
                        claimRaffleFragment.fadeOut(binding.winningNumberLayout)
                        claimRaffleFragment.fadeOut(binding.yourNumbersLayout)
                        claimRaffleFragment.fadeIn(reward)
                        binding.messageText.setText(claimRaffleFragment.getString(R.string.text_here_is_an_extra_reward))
                        // postValue delivers false to observers on a later main thread pass rather
                        // than at once.
                        claimRaffleFragment.visibleLiveData.postValue(false)
                        val watchVideoBtnLayout = binding.rewardedVideoButtonsView
                        claimRaffleFragment.fadeIn(watchVideoBtnLayout)
                        val ticketsCount = claimRaffleFragment.viewModel.reward.ticketsCount
                        binding.rewardedVideoButtonsView.setData(claimRaffleFragment, ticketsCount, AdSaveActionRpcRequest.AD_PLACE_RAFFLE_CLAIM, false, null)
                        // The consolation reward uses the view model's ticket count and cents, and
                        // the video buttons get the same ticket count. ClaimRaffleRunnable branch
                        // 1 follows after 1000 ms.
                        binding.rewardBox.setData(claimRaffleFragment, claimRaffleFragment.viewModel.reward.ticketsCount, claimRaffleFragment.viewModel.reward.usdCents, false, 0.0, 0.0, false)
                        Handler().postDelayed(ClaimRaffleRunnable(claimRaffleFragment, binding, 1), 1000L)
                        return
                    }
                    ClaimRaffleViewModel.State.LOSER -> {
                        binding.winningNumberLayout.setVisibility(View.VISIBLE)
                        binding.winningNumberLabel.setTextColor(ContextCompat.getColor(claimRaffleFragment.requireContext(), R.color.gamee_neon))
                        binding.winningNumber.setTextColor(ContextCompat.getColor(claimRaffleFragment.requireContext(), R.color.gamee_neon))
                        binding.yourNumbersLayout.setVisibility(View.VISIBLE)
                        Handler().postDelayed(ClaimRaffleRunnable(claimRaffleFragment, binding, 0), 500L)
                        return
                    }
                    ClaimRaffleViewModel.State.WINNER_2 -> {
                        claimRaffleFragment.fadeOut(binding.winningNumberLayout)
                        claimRaffleFragment.fadeOut(binding.yourNumbersLayout)
                        binding.messageText.setText(claimRaffleFragment.getString(R.string.text_congrats_you_won_claim_your_reward))
                        // A money prize shows the reward box with 0 tickets and the raffle's
                        // cents, which must not be null, plus the claim cash button. Any other
                        // prize shows the contact layout instead.
                        if (claimRaffleFragment.raffle.isMoneyPrize) {
                            val rewardLayout = binding.rewardBox
                            claimRaffleFragment.fadeIn(rewardLayout)
                            val claimCashBtn = binding.claimCashBtn
                            claimRaffleFragment.fadeIn(claimCashBtn)
                            binding.rewardBox.setData(claimRaffleFragment, 0, claimRaffleFragment.raffle.moneyUsdCents!!, false, 0.0, 0.0, false)
                            return
                        }
                        val contactUsLayout = binding.contactUsLayout
                        claimRaffleFragment.fadeIn(contactUsLayout)
                        return
                    }
                    else -> {
                        // A null state, or any state not listed above, lands here and throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> {
                val profileGames = value as ArrayList<GameHighScore>
                val fragment = this.primary as NotMyProfileFragment
                // Items are cleared and the adapter is notified before appending, so old games
                // never stay next to the new list.
                fragment.adapter.items.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.adapter.appendItems(profileGames)
                val binding = this.secondary as FragmentNotMyProfileBinding
                // An empty list hides both the games list and the button that shows the high
                // scores.
                if (profileGames.size > 0) {
                    binding.showUserHighscoresBtn.setVisibility(View.VISIBLE)
                    binding.gamesList.setVisibility(View.VISIBLE)
                    return
                } else {
                    binding.showUserHighscoresBtn.setVisibility(View.GONE)
                    binding.gamesList.setVisibility(View.GONE)
                    return
                }
            }
            else -> {
                val isLoading = value as Boolean
                // True means the shop is still loading, and it leaves the shop untouched.
                if (!isLoading) {
                    val fragmentShopBinding = this.primary as FragmentShopBinding
                    fragmentShopBinding.layoutSwipe.setRefreshing(false)
                    fragmentShopBinding.userBalanceView.refresh()
                    val shopFragment = this.secondary as ShopFragment
                    val viewTypeAdapter: ViewTypeAdapter<ViewType<*>> = shopFragment.adapter
                    val viewType = shopFragment.viewModel.getList(shopFragment.requireContext())
                    viewTypeAdapter.replaceItems(viewType)
                    // The scroll is posted on the list rather than run here, so it runs after this
                    // callback returns and after the replaced items have been handed to the
                    // adapter.
                    fragmentShopBinding.contentList.post(ShopScrollRunnable(shopFragment, 1))
                    fragmentShopBinding.loadingView.setVisibility(View.GONE)
                    return
                }
                return
            }
        }
    }
}
