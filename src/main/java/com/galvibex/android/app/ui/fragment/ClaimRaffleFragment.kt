/*
 * Shows a raffle's claim reveal as a dialog: the stamps grid, raffle image, winning number and
 * prize are bound once, and then the UI follows the view model's state, which loadData starts. The
 * raffle must be assigned before the view is created, or the dialog dismisses itself. Observers on
 * the state and on visibleLiveData switch the progress, buttons, reward box and overlay. The
 * reward box and rewarded video buttons call back into the cash, ticket and claim methods, which
 * animate the balance bar and update the stored ticket count. Every dismissal ends by notifying
 * callback.
 */
package com.galvibex.android.app.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ClaimRaffleStampsRecyclerAdapter
import com.galvibex.android.app.databinding.FragmentClaimRaffleBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.model.RaffleReward
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.view.RewardedVideoButtonsView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel

class ClaimRaffleFragment : BaseDialogFragment(), RewardBoxView.Callback, RewardedVideoButtonsView.Callback {

    lateinit var viewModel: ClaimRaffleViewModel

    /**
     * Must be set by the caller before onCreateView runs. LoadingWinningNumberRunnable also reads
     * it for the digit count and winner stamp.
     */
    lateinit var raffle: Raffle

    /** Told when the reveal closes (the claiming centre drops the claimed raffle). */
    var callback: Callback? = null

    /**
     * Starts as true, so the overlay fades in as soon as the view is observed. Setting it to false
     * fades the overlay out.
     */
    val visibleLiveData = MutableLiveData(true)

    lateinit var stampsAdapter: ClaimRaffleStampsRecyclerAdapter

    lateinit var binding: FragmentClaimRaffleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(ClaimRaffleViewModel::class.java)

        binding = FragmentClaimRaffleBinding.inflate(inflater, container, false)

        // Without a context, the bare inflated layout is returned and nothing is observed, bound
        // or started.
        if (context == null) {
            return binding.root
        }

        if (!::raffle.isInitialized) {
            dismiss()
            return binding.root
        }

        viewModel.state.observe(viewLifecycleOwner) {  state ->
            when (state) {
                ClaimRaffleViewModel.State.LOADING -> {
                    binding.progress.visibility = View.VISIBLE
                    binding.contactUsBtn.isEnabled = false
                    binding.claimCashBtn.isEnabled = false
                    // Keep the reward box collapsed until it is revealed
                    binding.rewardBox.scaleX = 0f
                    binding.rewardBox.scaleY = 0f
                }

                // The winner states show and enable the action buttons and pop the reward box from
                // zero to full size around its centre over 500 ms. fillAfter keeps it at full size
                // after the animation.
                ClaimRaffleViewModel.State.WINNER, ClaimRaffleViewModel.State.WINNER_2 -> {
                    binding.progress.visibility = View.GONE
                    binding.contactUsBtn.visibility = View.VISIBLE
                    binding.claimCashBtn.visibility = View.VISIBLE
                    binding.contactUsBtn.isEnabled = true
                    binding.claimCashBtn.isEnabled = true

                    val animation: Animation = ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.interpolator = OvershootInterpolator()
                    animation.fillAfter = true
                    animation.duration = 500
                    binding.rewardBox.visibility = View.VISIBLE
                    // The view's own scale is reset from the 0 that LOADING set. The animation's
                    // transform is applied on top of the view's scale, so leaving it at 0 would
                    // keep the box invisible even after the pop.
                    binding.rewardBox.scaleX = 1f
                    binding.rewardBox.scaleY = 1f
                    binding.rewardBox.startAnimation(animation)
                }

                // Only the progress is hidden here, so both action buttons keep the disabled state
                // that LOADING gave them.
                ClaimRaffleViewModel.State.LOSER, ClaimRaffleViewModel.State.LOSER_2 -> {
                    binding.progress.visibility = View.GONE
                }
            }
        }

        // The reveal: the drawn number, then the win or the extra reward
        viewModel.state.observe(viewLifecycleOwner, FragmentUpdateLambda(0, binding, this))

        // Toggles the overlay with the fade helpers below. fadeOut also sets it to GONE, so it
        // stops catching clicks.
        visibleLiveData.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                fadeIn(binding.overlay)
            } else {
                fadeOut(binding.overlay)
            }
        }
        // The extra reward's buttons are enabled once the overlay goes (LOSER_2)
        visibleLiveData.observe(viewLifecycleOwner, FragmentDataLambda(binding, 0))

        // The raffle and a fresh reward are handed over before loadData. The balance adjustment
        // and the cash and ticket animations below all read this reward.
        viewModel.raffle = raffle
        viewModel.reward = RaffleReward()

        // Swallow clicks on this view
        binding.overlay.setOnClickListener { }

        val context = requireContext()
        val stampItemsSize = raffle.userStamps.size
        stampsAdapter = ClaimRaffleStampsRecyclerAdapter(context).apply {
            this.context = context
            stampTotal = raffle.stampDigitCount
            isCompleted = true
            replaceItems(raffle.userStamps)
        }
        binding.stampsRecycler.adapter = stampsAdapter
        binding.stampsRecycler.setHasFixedSize(true)
        // The column count is clamped between 1 and the number of stamps. For example, if
        // calculateColumns returns 5 and there are 3 stamps, the grid gets 3 columns. With no
        // stamps, coerceAtMost gives 0 and coerceAtLeast raises it to 1.
        val spanCount = Utility.calculateColumns(requireContext(), 72f, -88f).coerceAtMost(stampItemsSize).coerceAtLeast(1)
        binding.stampsRecycler.layoutManager = GridLayoutManager(context, spanCount)
        binding.stampsRecycler.itemAnimator = NoAnimationAnimator()
        binding.stampsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // On every scroll the parent is asked not to intercept touches, so the rest of the
                // gesture stays with the stamps grid.
                recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
            }
        })

        binding.contactUsBtn.setOnTouchListener(PressEffectListener(binding.contactUsBtn, PressEffectListener.Type.BUTTON))
        binding.contactUsBtn.setOnClickListener(ClaimRaffleClickListener(this, 0))
        binding.claimCashBtn.setOnTouchListener(PressEffectListener(binding.claimCashBtn, PressEffectListener.Type.BUTTON))
        binding.claimCashBtn.setOnClickListener(ClaimRaffleClickListener(this, 1))

        ImageUtils.loadImageSimple(context, binding.raffleImage, raffle.imageUrl)

        // Shows the winner's stamp padded to the raffle's digit count, or "-" when there is no
        // winner data.
        binding.winningNumber.text = raffle.winnerData?.let { Utility.formatStamp(it.stamp, raffle.stampDigitCount) } ?: "-"

        if (raffle.isInstantMoneyType) {
            // The reward amounts are subtracted from the displayed balance here, a money prize's
            // as the cash animation counts it. The increase calls in the cash and ticket
            // animations then add them back.
            binding.userBalanceBar.editTickets(-viewModel.reward.ticketsCount)
            // For example, a money prize with moneyUsdCents of 500 shows the balance 500 cents
            // lower until startCashAnimation calls increaseUsdCents(500). A null amount subtracts
            // 0.
            binding.userBalanceBar.editUsdCents(-(if (raffle.isMoneyPrize) raffle.moneyUsdCents ?: 0 else viewModel.reward.usdCents))
        }

        // Start flow
        viewModel.loadData()

        // Animations
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in)
        animation.fillAfter = true
        binding.contentLayout.visibility = View.VISIBLE
        binding.userBalanceBar.visibility = View.VISIBLE
        binding.userBalanceBar.startAnimation(animation)
        // The same animation instance runs on both views, so they fade in together.
        binding.contentLayout.startAnimation(animation)

        val scaleAnimation: Animation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.interpolator = OvershootInterpolator()
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = 500
        // The prize container pops in one second after the fade starts, using the same overshoot
        // scale as the reward box.
        scaleAnimation.startOffset = 1000
        binding.prizeContainer.visibility = View.VISIBLE
        binding.prizeContainer.startAnimation(scaleAnimation)

        return binding.root
    }

    override fun onDismissRequested() {}

    /**
     * The callback runs on every dismissal, including the delayed one in startTicketsAnimation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.dialogClosed()
    }

    override fun startCashAnimation(startPosition: IntArray) {
        if (binding.userBalanceBar == null) return

        val picturePosition: IntArray = binding.userBalanceBar.cashImageLocation
        // The animation target is raised by 55% of the screen height. On a screen 2000 px tall,
        // the y coordinate drops by 1100.
        picturePosition[1] -= (Utility.screenHeight() * 0.55).toInt()
        val usdCents = if (raffle.isMoneyPrize) raffle.moneyUsdCents!! else viewModel.reward.usdCents
        LottieHelper.playMoneyAnimation(context, usdCents, startPosition, picturePosition, binding.animationContainer)
        // The animation plays even for a zero amount, but the balance only grows for a positive
        // one.
        if (usdCents > 0) {
            binding.userBalanceBar.increaseUsdCents(usdCents)
        }
    }

    override fun startTicketsAnimation(startPosition: IntArray) {
        // Returns early once the fragment is detached, so no view or context is touched after
        // that.
        if (context == null || !isAdded) return

        val picturePosition: IntArray = binding.userBalanceBar.ticketsImageLocation
        picturePosition[1] -= (Utility.screenHeight() * 0.55).toInt()
        LottieHelper.playTokensAnimation(context, viewModel.reward.ticketsCount, startPosition, picturePosition, binding.animationContainer)
        if (viewModel.reward.ticketsCount > 0) {
            binding.userBalanceBar.increaseTicket(viewModel.reward.ticketsCount)
        }

        // Three seconds after the ticket animation starts, the dialog closes itself if it is still
        // added. The state-loss variant lets this run even after the state has been saved.
        Handler().postDelayed({
            if (isAdded) dismissAllowingStateLoss()
        }, 3000)
    }

    override fun rewardAnimationEnd() {

    }

    /**
     * A doubled claim first adds the current ticket count to the stored "pref_user_tickets" and
     * then doubles the count. For example, a count of 10 stores 10 extra tickets and leaves the
     * reward at 20. Otherwise the reward box claims the tickets as they are.
     */
    override fun claimed(multiplier: Float, doubled: Boolean) {
        if (doubled) {
            // add extra tickets
            val previousUserTickets = viewModel.prefsHelper.getInt("pref_user_tickets")
            viewModel.prefsHelper.saveInt(previousUserTickets + viewModel.reward.ticketsCount, "pref_user_tickets")
            // 2f.toInt() is 2, so this doubles the count. It runs after the save, so the stored
            // extra equals the count before doubling.
            viewModel.reward.ticketsCount *= 2f.toInt()

            if (binding.rewardBox != null) {
                binding.rewardBox.doubleTickets(2f)
            }
        } else {
            binding.rewardBox.claimTickets()
        }
    }

    fun fadeIn(view: View) {
        // The view is made visible before the fade starts, so the animation is shown even if the
        // view was GONE.
        view.visibility = View.VISIBLE
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in)
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(animation)
    }

    fun fadeOut(view: View) {
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_out)
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hiding the view at the end is what takes the overlay out of layout and out of
                // touch handling. fillAfter alone only keeps it transparent.
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(animation)
    }
    /**
     * Implemented by the owner of this dialog and called after each dismissal.
     */
    interface Callback {
        fun dialogClosed()
    }
}
