/*
 * Shows the level-complete reward dialog, with the level title, the ticket reward and
 * rewarded-video buttons for claiming or multiplying it. newInstance must set ticketCount and
 * level before onCreateView reads them. When the buttons view calls claimed, the count may be
 * doubled. The tickets are then animated into the balance bar, and the dialog dismisses itself 3.5
 * seconds later through a weakly held runnable.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.compose.view.draw.DrawUnderLuckyMultiplier
import com.galvibex.android.app.databinding.FragmentDialogClaimLevelRewardBinding
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.RewardedVideoButtonsView
import java.lang.ref.WeakReference

class ClaimLevelRewardDialogFragment : BaseDialogFragment(), RewardedVideoButtonsView.Callback {

    companion object {
        val TAG = Utility.simpleNameOf(ClaimLevelRewardDialogFragment::class.java)

        /**
         * data becomes ticketCount. Both values are assigned as plain fields, not through a
         * Bundle.
         */
        fun newInstance(data: Int, level: Int): ClaimLevelRewardDialogFragment {
            return ClaimLevelRewardDialogFragment().apply {
                ticketCount = data
                this.level = level
            }
        }
    }

    lateinit var binding: FragmentDialogClaimLevelRewardBinding

    var ticketCount: Int = 0
    var level: Int = 1
    /**
     * The observer is registered before the first postValue(false), so it receives that initial
     * state once the main thread runs the posted value.
     */
    val claimedFlag = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogClaimLevelRewardBinding.inflate(LayoutInflater.from(context))

        binding.userBalanceBar.showProfile(false)

        binding.drawComposeView.setContent {
            val context = LocalContext.current
            val activity = (context as? AppCompatActivity)
            DrawUnderLuckyMultiplier(manager = activity?.supportFragmentManager, state = binding.userBalanceBar.ticketsCount)
        }


        claimedFlag.observe(viewLifecycleOwner, Observer { DisabledButtonsFunction(this, 1).invoke(it) })

        binding.ticketsText.text = Utility.formatWithCommas(ticketCount)

        claimedFlag.postValue(false)
        // The lucky-multiplier callback only relabels the ticket text with the multiplied reward;
        // ticketCount itself is left unchanged here.
        binding.rewardedVideoButtons.setData(this, ticketCount, AdSaveActionRpcRequest.AD_PLACE_LEVEL_REWARD, true, object : RewardedVideoButtonsView.LuckyMultiplierCallback {
            override fun actualReward(reward: Int) {
                binding.ticketsText.text = Utility.formatWithCommas(reward)
            }
        })

        // With no tickets to win, only the plain claim option is offered.
        if (ticketCount == 0) {
            binding.rewardedVideoButtons.showJustClaim()
        }

        val title = getString(R.string.text_level_x_complete, level)
        binding.dialogTitleView.title = title

        // The bar is first lowered by the reward. increaseTicket later adds ticketCount back, so
        // for 50 tickets the bar drops by 50 and then rises by 50, or by 100 if doubled.
        binding.userBalanceBar.editTickets(-ticketCount)

        Handler().postDelayed(com.galvibex.android.app.ui.fragment.dialog.ClaimLevelRewardRunnable(this, 0), 350)

        (activity as HomeActivity).refreshPlayFragment()
        return binding.root
    }

    override fun claimed(amount: Float, doubled: Boolean) {
        if (doubled) {
            // For example, 150 tickets become 300, and that doubled count is the amount animated
            // and added to the balance bar.
            ticketCount *= 2
            binding.ticketsText.text = Utility.formatWithCommas(ticketCount)
        }
        animateTicketsToBalance()
    }

    private fun animateTicketsToBalance() {
        val fromLocation = IntArray(2)
        binding.ticketsIconImage.getLocationInWindow(fromLocation)
        // The start point is raised by half of Utility.getVerticalOffset(); the target below gets the same shift
        // so both points match.
        fromLocation[1] = fromLocation[1] - ((Utility.getVerticalOffset() * 0.5).toInt())

        context?.let {
            // A zero reward skips both the animation and the balance change, but the dismissal
            // below is still scheduled.
            if(ticketCount != 0){
                val toLocation = binding.userBalanceBar.ticketsImageLocation
                toLocation[1] = toLocation[1] - ((Utility.getVerticalOffset() * 0.5).toInt())
                LottieHelper.playTokensAnimation(it, ticketCount, fromLocation, toLocation, binding.lottieAnimation)
                binding.userBalanceBar.increaseTicket(ticketCount)
            }
        }

        // The delay leaves time for the token animation before the dialog closes.
        Handler().postDelayed(ClaimLevelRewardRunnable(this), 3500)
    }

    override fun onDismissRequested() {
        dismissAllowingStateLoss()
    }

    // Dismisses the dialog later without keeping it alive in the meantime.
    private class ClaimLevelRewardRunnable(dialog: ClaimLevelRewardDialogFragment) : Runnable {
        var wr : WeakReference<ClaimLevelRewardDialogFragment> = WeakReference(dialog)

        override fun run() {
            val r = wr.get()
            // The reference is null once the fragment has been garbage-collected, and then nothing
            // is dismissed.
            if(r!=null) {
                    r.dismissAllowingStateLoss()
            }
        }
    }
}
