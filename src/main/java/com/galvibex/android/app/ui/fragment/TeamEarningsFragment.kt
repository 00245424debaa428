/*
 * Dialog that claims and shows the tickets the team earned. onCreateView builds the view model and
 * binding, sends a single ClaimSquadRewardRpcRequest, and observes claimResult to set the balance
 * bar and toggle the screen through TeamEarningsToggleCallback. The claim button asks the reward
 * box to claim its tickets. The box then calls startTicketsAnimation, which counts the reward into
 * the balance bar and posts TeamEarningsRunnable a second later.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieCompositionFactory
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimSquadRewardRpcRequest
import com.galvibex.android.app.databinding.FragmentTeamEarningsBinding
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.viewModel.TeamEarningsViewModel
import com.galvibex.android.app.viewModel.makeApiCalls

/**
 * The tickets the user's team earned: claimed (ClaimSquadReward) as the screen opens, then shown
 * in the reward box and collected into the balance with the claim button.
 */
class TeamEarningsFragment : BaseDialogFragment(), RewardBoxView.Callback {

    /** Null once the view is destroyed; the delayed reward-box start checks it. */
    var viewBinding: FragmentTeamEarningsBinding? = null
    /**
     * Throws if read after onDestroyView, so delayed work has to check viewBinding instead.
     */
    val binding: FragmentTeamEarningsBinding
        get() = viewBinding!!

    lateinit var viewModel: TeamEarningsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(TeamEarningsViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_team_earnings, null, false)
        // The box starts with zero tickets and zero cash.
        binding.rewardBox.setData(this, 0, 0, false, 0.0, 0.0, false)
        LottieCompositionFactory.fromRawRes(context, R.raw.poper).addListener(LottieLoadListener(this, 1))
        binding.claimButton.setOnClickListener { binding.rewardBox.claimTickets() }
        viewModel.claimResult.observe(viewLifecycleOwner) {
            // The stored balance holds the claimed tickets already: the bar shows them once collected.
            if (it) binding.userBalanceView.editTickets(-viewModel.ticketsReward)
            // Runs after the balance edit, so the toggle sees the bar already lowered by the
            // reward.
            TeamEarningsToggleCallback(this, 0).invoke(it)
        }
        // Puts the screen into its not-claimed state before any result arrives.
        TeamEarningsToggleCallback(this, 0).invoke(false)

        // The flag lives in the view model, so a view rebuilt on rotation does not send the claim
        // a second time.
        if (!viewModel.claiming) {
            viewModel.claiming = true
            viewModel.makeApiCalls(arrayListOf<BaseJsonRpcRequest>(ClaimSquadRewardRpcRequest()))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the runnable posted in startTicketsAnimation see that the view is gone.
        viewBinding = null
    }

    override fun startTicketsAnimation(fromPosition: IntArray) {
        // This undoes the earlier editTickets of minus the reward. For example, with a reward of
        // 50, the bar first drops by 50 and then climbs back by 50.
        binding.userBalanceView.increaseTicket(viewModel.ticketsReward)
        // The delay is 1000 ms after the count-up starts; the runnable may fire after the view is
        // destroyed.
        Handler().postDelayed(TeamEarningsRunnable(this, 0), 1000)
    }

    override fun startCashAnimation(fromPosition: IntArray) {}

    override fun rewardAnimationEnd() {}

    override fun onDismissRequested() {}
}
