/*
 * Shows the reward from an instant raffle in a dialog, taking a cash branch when the reward has
 * USD cents and a tickets branch otherwise. The balance bar is first lowered by the reward amounts
 * and raised again when the reward animation starts. The claim-cash button and
 * RewardedVideoButtonsView both drive RewardBoxView, which receives this fragment as its callback.
 * The callbacks then play a Lottie flight to the balance bar and dismiss the dialog 3.5 seconds
 * later.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.databinding.FragmentDialogClaimInstantRaffleRewardBinding
import com.galvibex.android.app.helper.KonfettiHelper
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.model.RaffleReward
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.view.RewardedVideoButtonsView
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Implements both view callbacks so the buttons and the reward box can report claims and animation
 * starts back here.
 */
class ClaimInstantRaffleRewardDialogFragment : BaseDialogFragment(),
    RewardedVideoButtonsView.Callback, RewardBoxView.Callback {

    lateinit var binding: FragmentDialogClaimInstantRaffleRewardBinding
    private var raffle: Raffle? = null
    /**
     * Must be set before onCreateView runs, as newInstance does; the default instance is only a
     * placeholder.
     */
    var reward: RaffleReward = RaffleReward()

    /**
     * True marks a cash win and hides the rewarded video buttons; false keeps them shown.
     */
    private val winLiveData = MutableLiveData<Boolean>()

    override fun onDismissRequested() {
        // ignored
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentDialogClaimInstantRaffleRewardBinding.inflate(LayoutInflater.from(context), null, false)

        // Any positive cent amount selects the cash branch, even if the reward also carries
        // tickets.
        val isRewardPaypal = reward.usdCents > 0
        winLiveData.observe(viewLifecycleOwner) { isWin ->
            binding.rewardedVideoButtons.visibility = if (isWin) View.GONE else View.VISIBLE
        }
        // A tickets prize (no win) enables the claim and double buttons
        winLiveData.observe(viewLifecycleOwner) { DisabledButtonsFunction(this, 0).invoke(it) }
        // Lowering the shown balance by the reward means the later increase returns it to its
        // starting figure, e.g. 120 shows as 70 for a 50-ticket reward, then goes back to 120.
        binding.userBalanceBar.editTickets(reward.ticketsCount * -1)
        binding.userBalanceBar.editUsdCents(reward.usdCents * -1)
        if (isRewardPaypal) {
            binding.subtitleText.text = raffle?.name
            binding.titleText.text = requireContext().getString(R.string.text_congrats_you_won)

            Handler().postDelayed({ winLiveData.postValue(true) }, 350)
            binding.rewardBox.setData(this, 0, reward.usdCents, false, 0.0, 0.0, false)

            binding.paypalLayout.visibility = View.VISIBLE
            ImageUtils.loadImageWithPicasso(context, binding.paypalImage, raffle?.imageUrl)

            binding.claimPaypalButton.visibility = View.VISIBLE
            binding.rewardedVideoButtons.visibility = View.GONE

            KonfettiHelper.yellowKonfetti(requireContext(), binding.konfettiView)

            binding.claimPaypalButton.setOnTouchListener(PressEffectListener(binding.claimPaypalButton, PressEffectListener.Type.BUTTON_SOLID))
            // The box was given this fragment in setData, so the cash animation it starts reports
            // back through startCashAnimation.
            binding.claimPaypalButton.setOnClickListener { binding.rewardBox.startCashAnimation() }
        } else {
            // TICKETS reward
            binding.subtitleText.text = requireContext().getString(R.string.title_consolation_prize)
            binding.titleText.text = requireContext().getString(R.string.description_consolation_prize)

            // A false value keeps the rewarded buttons visible for the tickets claim.
            winLiveData.postValue(false)
            binding.rewardedVideoButtons.setData(this, reward.ticketsCount, AdSaveActionRpcRequest.AD_PLACE_RAFFLE_CLAIM, false, null)
            // With zero tickets there is nothing to double, so only the plain claim is offered.
            if (reward.ticketsCount == 0) {
                binding.rewardedVideoButtons.showJustClaim()
            }
            binding.rewardBox.setData(this, reward.ticketsCount, 0, false, 0.0, 0.0, false)

            binding.rewardedVideoButtons.visibility = View.VISIBLE

            binding.paypalLayout.visibility = View.GONE
            binding.claimPaypalButton.visibility = View.GONE
        }

        return binding.root
    }

    // rewardedVideoButtons Callback
    override fun claimed(value: Float, doubled: Boolean) {
        if (doubled) {
            // Doubling the stored count makes startTicketsAnimation credit the doubled amount,
            // e.g. 15 tickets become 30.
            reward.ticketsCount *= 2
            binding.rewardBox.doubleTickets(2f)
        } else {
            binding.rewardBox.claimTickets()
        }
    }

    // rewardBox Callback
    override fun startCashAnimation(startPosition: IntArray) {
        val stopPosition = binding.userBalanceBar.cashImageLocation
        // Moves the target up by half the screen height, e.g. 960 px on a 1920 px tall screen.
        stopPosition[1] -= (Utility.screenHeight() * 0.5).toInt()

        LottieHelper.playMoneyAnimation(context, reward.usdCents, startPosition, stopPosition, binding.lottieAnimation)

        binding.userBalanceBar.increaseUsdCents(reward.usdCents)
        // State loss is allowed because the delayed dismiss may run after the state has been
        // saved.
        Handler().postDelayed({ dismissAllowingStateLoss() }, 3500)
    }

    override fun startTicketsAnimation(startPosition: IntArray) {
        // Skips the animation when detached or for zero tickets, but the dismiss below is still
        // scheduled.
        if (context != null && reward.ticketsCount != 0) {

            val stopPosition = binding.userBalanceBar.ticketsImageLocation
            stopPosition[1] -= (Utility.screenHeight() * 0.5).toInt()

            LottieHelper.playTokensAnimation(context, reward.ticketsCount, startPosition, stopPosition, binding.lottieAnimation)

            binding.userBalanceBar.increaseTicket(reward.ticketsCount)
        }
        Handler().postDelayed({ dismissAllowingStateLoss() }, 3500)
    }

    override fun rewardAnimationEnd() {
        // no op
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(ClaimInstantRaffleRewardDialogFragment::class.java)

        /**
         * Sets the reward and raffle directly as properties instead of passing them through a
         * Bundle.
         */
        fun newInstance(data: RaffleReward, raffle: Raffle): ClaimInstantRaffleRewardDialogFragment {
            val args = ClaimInstantRaffleRewardDialogFragment()
            args.reward = data
            args.raffle = raffle
            return args
        }
    }

}
