/*
 * Shows a piggy bank sheet whose seven-step State machine starts when the rewarded video observer
 * receives REWARDED. That reward hides the ad layout and moves ZERO to ONE. From then on, each tap
 * on the piggy area advances one step. updateLayoutForState widens and tilts the two piggy halves
 * at each step. At CLAIM it slides them apart, adjusts the balance bar by piggyBankCapacity
 * tickets and flies a Lottie ticket animation before dismissing. The view model supplies the
 * settings, and its loading state refreshes the balance bar.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieCompositionFactory
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetPiggyBankBinding
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.PiggyBankViewModel

class PiggyBankBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Reacts to one ad outcome only: it unregisters itself on REWARDED or NOT_REWARDED, and any
     * other state leaves it registered. The REWARDED work runs only while the fragment is still
     * attached to an activity.
     */
    val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(state: RewardedVideoHelper.State) {
            when(state){
                RewardedVideoHelper.State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    if (activity != null) {
                        if (activity is HomeActivity) {
                            val homeActivity = activity as HomeActivity
                            // Handler() binds to the current thread's looper, so closeFreeLuckGame
                            // runs there 1000 ms later, while the sheet is already advancing.
                            Handler().postDelayed({ homeActivity.closeFreeLuckGame() }, 1000)
                        }
                        binding.adLayout.visibility = View.GONE
                        // At this point state is ZERO, so this moves to ONE and installs the tap
                        // handler on the piggy area.
                        advanceState()
                    }
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {}
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): PiggyBankBottomSheetFragment {
            return PiggyBankBottomSheetFragment().also {
                it.dialog?.window?.attributes?.windowAnimations = 0
            }
        }

        /**
         * Does nothing when the activity is null, finishing or destroyed, and prints any exception
         * from show instead of propagating it.
         */
        fun show(activity: FragmentActivity?, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback? = null) {
            val fragment = PiggyBankBottomSheetFragment.newInstance()
            fragment.dismissCallback = dismissCallback
            if (activity != null) {
                try {
                    val supportFragmentManager = activity.supportFragmentManager
                    if (supportFragmentManager != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.show(supportFragmentManager, fragment.tag)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    lateinit var viewModel: PiggyBankViewModel
    lateinit var binding: BottomSheetPiggyBankBinding

    /**
     * Moves only forward through advanceState and never resets while the fragment lives.
     */
    private var state = State.ZERO

    enum class State {
        ZERO,
        ONE,
        TWO,
        THREE,
        FOUR,
        FIVE,
        CLAIM,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            applyShowListener(it)
            // A value of 0 turns off the window's enter and exit animations for this dialog.
            it.window?.attributes?.windowAnimations = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(PiggyBankViewModel::class.java)

        // Inflated with no parent and attachToParent false; the dialog attaches the root itself.
        binding = BottomSheetPiggyBankBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLayout()

        binding.raysImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_rotate))
        binding.raysReverseImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_reverse))

        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        binding.watchAdButton.setOnClickListener(PiggyBankClickListener(this, 1))

        // Two observers share loadingState: this one refreshes the balance bar on every change,
        // and the next hands changes to BottomSheetObserver.
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.userBalanceActionBar.refresh() }
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(BottomSheetObserver(this, 6)))

        // settings must be loaded before the sheet reaches CLAIM, because both the CLAIM layout
        // and playTicketAnimation dereference it with !!.
        viewModel.makeApiCalls()
    }

    private fun setLayout() {
        binding.userBalanceActionBar.showProfile(false)
        binding.userBalanceActionBar.showCrossBtn(true, activity)
        binding.userBalanceActionBar.refresh()
    }

    // Every tap cracks the piggy bank a bit more until the tickets can be claimed.
    fun advanceState() {
        // After the reward sets ONE, five taps reach CLAIM (ONE to TWO, TWO to THREE, THREE to
        // FOUR, FOUR to FIVE, FIVE to CLAIM). The CLAIM branch dismisses only if advanceState is
        // called again by code, since the tap handler is cleared at FIVE.
        when (state) {
            State.ZERO -> {
                state = State.ONE
                updateLayoutForState()

                // This is the only place the tap handler is installed, so taps on the piggy do
                // nothing before the reward.
                binding.piggyClickArea.setOnClickListener { advanceState() }
                binding.infoLayout.visibility = View.GONE
                binding.titleText.text = getString(R.string.text_smash_your_piggy_bank)

                binding.watchAdButton.visibility = View.GONE
                binding.tapHintView.visibility = View.VISIBLE
                binding.tapHintView.startPulseAnimation()
            }
            State.ONE -> {
                state = State.TWO
                updateLayoutForState()
            }
            State.TWO -> {
                state = State.THREE
                updateLayoutForState()
            }
            State.THREE -> {
                state = State.FOUR
                updateLayoutForState()
            }
            State.FOUR -> {
                state = State.FIVE
                updateLayoutForState()
            }
            State.FIVE -> {
                // further taps are ignored while the claim animation runs
                binding.piggyClickArea.setOnClickListener { }
                state = State.CLAIM
                updateLayoutForState()
            }
            State.CLAIM -> {
                dismissAllowingStateLoss()
            }
        }
    }

    fun updateLayoutForState() {
        // Both margins grow by 4 dp per step up to FOUR, then by 3 dp at FIVE (left end margin 31,
        // 35, 39, 43, 47, 50; right start margin 41 to 60). Rotations are mirrored: negative for
        // the left half, positive for the right.
        val jParam = binding.piggyLeftImage.layoutParams as FrameLayout.LayoutParams
        val pParam = binding.piggyRightImage.layoutParams as FrameLayout.LayoutParams
        when (state) {
            State.ZERO -> {
                jParam.marginEnd = Utility.dpToPxInt(31)
                pParam.marginStart = Utility.dpToPxInt(41)

                binding.piggyLeftImage.rotation = 0f
                binding.piggyRightImage.rotation = 0f
            }
            State.ONE -> {
                jParam.marginEnd = Utility.dpToPxInt(35)
                pParam.marginStart = Utility.dpToPxInt(45)

                binding.piggyLeftImage.rotation = 0f
                binding.piggyRightImage.rotation = 0f
            }
            State.TWO -> {
                jParam.marginEnd = Utility.dpToPxInt(39)
                pParam.marginStart = Utility.dpToPxInt(49)

                binding.piggyLeftImage.rotation = -2f
                binding.piggyRightImage.rotation = 2f
            }
            State.THREE -> {
                jParam.marginEnd = Utility.dpToPxInt(43)
                pParam.marginStart = Utility.dpToPxInt(53)

                binding.piggyLeftImage.rotation = -5f
                binding.piggyRightImage.rotation = 5f
            }
            State.FOUR -> {
                jParam.marginEnd = Utility.dpToPxInt(47)
                pParam.marginStart = Utility.dpToPxInt(57)

                binding.piggyLeftImage.rotation = -8f
                binding.piggyRightImage.rotation = 8f
            }
            State.FIVE -> {
                jParam.marginEnd = Utility.dpToPxInt(50)
                pParam.marginStart = Utility.dpToPxInt(60)

                binding.piggyLeftImage.rotation = -11f
                binding.piggyRightImage.rotation = 11f
            }
            State.CLAIM -> {
                binding.piggyLeftImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_slide_to_left_and_fade_out))
                binding.piggyRightImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_slide_to_right_and_fade_out))

                // Calls editTickets with the negated capacity; playTicketAnimation later calls
                // increaseTicket with the same amount.
                binding.userBalanceActionBar.editTickets(viewModel.settings!!.piggyBankCapacity * -1)
                binding.userBalanceActionBar.visibility = View.VISIBLE
                binding.userBalanceActionBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in))

                AnimationUtils.loadAnimation(activity, R.anim.anim_fade_out).apply {
                    // fillAfter keeps both views faded out after the animation ends. A single
                    // Animation instance drives both views.
                    fillAfter = true
                    binding.tapHintView.startAnimation(this)
                    binding.titleText.startAnimation(this)
                }

                // Ticket flight starts 1000 ms after the halves begin sliding apart.
                Handler().postDelayed({ playTicketAnimation() }, 1000)
            }
        }
        // Reassigning the params requests a new layout so the margin changes take effect; CLAIM
        // reassigns them unchanged.
        binding.piggyLeftImage.layoutParams = jParam
        binding.piggyRightImage.layoutParams = pParam
    }

    // Flies the tickets from the piggy bank to the balance bar.
    fun playTicketAnimation() {
        val start = IntArray(2)
        binding.piggyCenterView.getLocationInWindow(start)

        // Start is the centre of piggyCenterView, shifted up by half the screen height. For
        // example, with a 2000 px screen and a view at y 1400 that is 200 px tall: 1400 - 1000 +
        // 100 = 500.
        start[1] = start[1] - (Utility.screenHeight() * 0.50).toInt()
        start[1] = start[1] + binding.piggyCenterView.height / 2
        start[0] = start[0] + binding.piggyCenterView.width / 2

        val end = binding.userBalanceActionBar.ticketsImageLocation
        // The end point is shifted up by 55% of the screen height rather than 50%, with no width
        // or height centring.
        end[1] = end[1] - (Utility.screenHeight() * 0.55).toInt()

        LottieHelper.buildTokensJson(
                viewModel.settings!!.piggyBankCapacity,
                AppController.appContext,
                start,
                end)
                .let {
                    // The JSON is parsed asynchronously and the animation plays only once the
                    // listener receives the composition. A null cache key means the result is not
                    // cached.
                    LottieCompositionFactory.fromJsonString(it, null).addListener { composition ->
                        binding.ticketsAnimationView.setComposition(composition)
                        binding.ticketsAnimationView.playAnimation()
                    }
                }

        binding.userBalanceActionBar.apply {
            increaseTicket(viewModel.settings!!.piggyBankCapacity)
        }

        // Dismisses 3000 ms after the flight is scheduled, roughly 4 s after CLAIM is entered.
        Handler().postDelayed({ dismissAllowingStateLoss() }, 3000)
    }

}
