/*
 * Runs a bottom sheet where the user picks five lotto numbers from a grid, then one lucky number,
 * and submits the entry. Taps from LottoAdapter arrive in selectedNumber(), which updates
 * selectedNumbers and the adapter's selectedNumber and posts the next State. The state LiveData is
 * observed, so each posted state runs changeState() to animate and restyle the layouts.
 * LottoViewModel loads the lottos and sends the entry request. State stays null until the active
 * lotto arrives, which is when picking begins. A rewarded ad can also lead to an entry: a
 * forever-observer on the ad helper's state calls enterLotto() once the reward is granted.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.LottoAdapter
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetAllLottosRpcRequest
import com.galvibex.android.app.databinding.BottomSheetLottoBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.LottoNumberView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.LottoViewModel
import kotlin.jvm.JvmStatic
import unnamed.setWindowBackgroundColor

class LottoBottomSheetFragment: BaseBottomSheetDialogFragment(), LottoViewModel.Callback, LottoAdapter.Callback {

    companion object {
        val TAG: String = Utility.simpleNameOf(LottoBottomSheetFragment::class.java)

        @JvmStatic
        fun newInstance(lottoId: Int): LottoBottomSheetFragment {
            val fragment = LottoBottomSheetFragment()
            fragment.lottoId = lottoId

            fragment.dialog?.window?.setWindowBackgroundColor(Color.TRANSPARENT)

            return fragment
        }

        /**
         * Shows the bottom sheet.
         */
        fun show(activity: FragmentActivity?, lottoId: Int, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback) {
            // The dismiss callback is set on the instance before showing; nothing happens if the
            // activity or its fragment manager is null.
            val fragment = newInstance(lottoId)
            fragment.dismissCallback = dismissCallback

            activity?.supportFragmentManager?.let {
                fragment.show(it, fragment.tag)
            }
        }

        /**
         * Scrolls the sheet's scroll view so that view is in sight.
         */
        fun scrollTo(view: View) {
            // getDrawingRect fills the view's bounds in its own coordinates, and
            // requestRectangleOnScreen asks each ancestor, such as the enclosing scroll view, to
            // scroll until that rectangle is visible.
            val rect = Rect()
            view.getDrawingRect(rect)
            view.requestRectangleOnScreen(rect)
        }

        /**
         * Makes the view visible, then plays the scale-up animation with an overshoot interpolator
         * so it grows slightly past full size before settling; a null view is ignored.
         */
        private fun animateIn(fabToAnimate: LottoNumberView?) {
            if (fabToAnimate != null) {
                fabToAnimate.visibility = View.VISIBLE
                val anticipateOvershootInterpolator = OvershootInterpolator()
                val growAnim: Animation = AnimationUtils.loadAnimation(AppController.appContext, R.anim.anim_fab_scale_up)
                growAnim.interpolator = anticipateOvershootInterpolator
                fabToAnimate.startAnimation(growAnim)
            }
        }
    }

    lateinit var viewModel: LottoViewModel

    lateinit var adapter: LottoAdapter

    lateinit var binding: BottomSheetLottoBinding

    /**
     * Steps of the picking flow; selectedNumber() and the confirm button move between them, and
     * changeState() reacts to each one.
     */
    enum class State { PICK_NUMBERS, PICK_LUCKY_NUMBER, CONFIRM_LUCKY_NUMBER, CONFIRM_OR_CANGE_ALL_NUMBER, PICKED_NUMBERS }

    /**
     * Number of regular picks; reaching it in PICK_NUMBERS moves the sheet to PICK_LUCKY_NUMBER.
     */
    val pickLimit = 5
    /**
     * Null until updateViews() posts PICK_NUMBERS after the lotto data arrives; until then
     * selectedNumber() ignores taps.
     */
    val state = MutableLiveData<State>()
    /**
     * The same list is handed to the adapter, so the grid and the number views read the picks that
     * selectedNumber() edits.
     */
    var selectedNumbers = ArrayList<Int>()

    /**
     * Stays -1 unless newInstance() or the saved state sets it; it is passed to the view model
     * before the lottos are requested.
     */
    var lottoId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        savedInstanceState?.let { lottoId = it.getInt("lottoId", lottoId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lottoId", lottoId)
    }

    override fun onDestroy() {
        // adObserver is registered with observeForever, which is not tied to this lifecycle, so it
        // has to be removed here or the helper would keep calling into a destroyed fragment.
        AppController.rewardedVideoHelper?.state?.removeObserver(adObserver)
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Hands the dialog to the base class's show-listener setup before it is returned.
        BaseBottomSheetDialogFragment.applyShowListener(dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init viewModel
        viewModel = ViewModelProviders.of(this).get(LottoViewModel::class.java)

        // Inflating with a null parent gives a detached root, which the dialog attaches itself.
        binding = BottomSheetLottoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.showCrossBtn(true, activity)

        // Set the enter button
        binding.okBtn2.setOnTouchListener(PressEffectListener(binding.okBtn2, PressEffectListener.Type.TEXT))
        binding.okBtn2.setOnClickListener {
            enterLotto()
        }

        // consume clicks
        binding.blockerView.setOnClickListener {
        }

        // lotto adapter
        val lottoContext = requireContext()
        adapter = LottoAdapter(lottoContext)
        adapter.setContextAndData(lottoContext, selectedNumbers)
        adapter.bottomSheet = this
        binding.numbersRecyclerView.adapter = adapter
        // Fixed size is off, so the grid is measured again whenever its content changes.
        binding.numbersRecyclerView.setHasFixedSize(false)
        binding.numbersRecyclerView.layoutManager = GridLayoutManager(
            context,
            Utility.calculateColumns(requireContext(), 35f, -24f)
        )
        // remove animation
        binding.numbersRecyclerView.itemAnimator = NoAnimationAnimator()
        // add callback that sets request disallow intercept touch event to parent
        binding.numbersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // On every scroll step the grid tells its parent not to intercept touches, so the
            // outer scroll view or sheet does not take over the gesture while the grid scrolls.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
            }
        })

        // scroll to bottom
        binding.scrollView.post {
            // Posted so the scroll runs after layout, when the scroll view knows its content
            // height and can reach the bottom.
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        // accept lucky number
        binding.confirmLuckyNumberBtn.setOnClickListener {
            // Confirming the lucky number ends picking; in PICKED_NUMBERS further grid taps are
            // ignored.
            state.postValue(State.PICKED_NUMBERS)
        }
        // random pick, or the state's next step
        binding.actionButton.setOnClickListener(LottoActionClickListener(this, 1))

        // setup navigation bar spacings for each lucky number state
        val resourceId = requireContext().resources.getIdentifier(
            "config_showNavigationBar",
            "bool",
            "android"
        )
        // getIdentifier returns 0 when the system resource is missing, so the padding is applied
        // only if the flag exists and is true: then each lucky-number layout gets 48dp of bottom
        // space so it clears the navigation bar.
        if (resourceId > 0) {
            if (requireContext().resources.getBoolean(resourceId)) {
                binding.luckyNumberLayout.setPadding(0, 0, 0, Utility.dpToPxInt(48))
                binding.confirmLuckyNumberLayout.setPadding(0, 0, 0, Utility.dpToPxInt(48))
                binding.pickedNumbersLayout.setPadding(0, 0, 0, Utility.dpToPxInt(48))
            }
        }

        // subscribe to viewModel livedata
        viewModel.loadingState.observe(viewLifecycleOwner, { showLoadingIndicator(it) })
        // Timer completion counts as data being ready; updateViews() starts picking only if no
        // state has been set yet.
        viewModel.timerFinished.observe(viewLifecycleOwner, { if (it) updateViews() })
        // The state's start, then the lotto's prize, end time and entry button
        viewModel.activeLotto.observe(viewLifecycleOwner, { updateViews(); LottoSheetUpdater(this, 2)(it) })

        // subscribe to bottom sheet livedata
        state.observe(viewLifecycleOwner, { changeState() })

        // The view model gets both the sheet and the lotto id before the lotto request is made.
        viewModel.bottomSheet = this

        viewModel.lottoId = lottoId
        // load all lottos
        viewModel.makeApiCalls(arrayListOf(GetAllLottosRpcRequest()))
    }

    /**
     * Sends the entry only once a lucky number is chosen; with none selected it does nothing. The
     * request carries the active lotto's id, the picked numbers and the lucky number, and the view
     * model's active lotto must already be loaded.
     */
    fun enterLotto() {
        adapter.selectedNumber?.also { lucky ->
            viewModel.loadingState.postValue(true)
            viewModel.makeApiCalls(arrayListOf(EnterLottoRpcRequest(viewModel.activeLotto.value!!.id, selectedNumbers, lucky)))
        }
    }

    /**
     * The loading flag from the view model decides whether the loading view is shown or hidden.
     */
    private fun showLoadingIndicator(show: Boolean) {
        viewModel.showLoading(binding.loadingView, show)
    }

    // starts picking once the lotto data is available
    private fun updateViews() {
        // Only the first call has an effect; later data updates leave an ongoing pick untouched.
        if (state.value == null) {
            state.postValue(State.PICK_NUMBERS)
        }
    }

    fun showRewardedAd() {
        // observeForever is not tied to this fragment's lifecycle, so the observer stays
        // registered until a REWARDED or NOT_REWARDED state arrives or the fragment is destroyed;
        // any other state leaves it attached.
        AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
        // The observer is attached before the ad action is sent, so a state that the helper sets
        // in response is not missed.
        AppController.rewardedVideoHelper!!.sendAdAction(
            AdSaveActionRpcRequest.Companion.DataModel(
                null,
                AdSaveActionRpcRequest.AD_ACTION_ENTER_LOTTO,
                AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                AdSaveActionRpcRequest.AD_PLACE_LOTTO,
                AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                0,
                1.0f,
                false
            )
        )
    }

    /**
     * A granted reward submits the entry with the current picks; a refusal only detaches the
     * observer; any other state is ignored and the observer stays attached.
     */
    private val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(value: RewardedVideoHelper.State) {
            when (value) {
                RewardedVideoHelper.State.REWARDED -> {
                    // remove the observer
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)

                    enterLotto()
                }

                RewardedVideoHelper.State.NOT_REWARDED -> {
                    // remove the observer
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {
                }
            }
        }
    }

    /*
        Depending on the state, shows or hides the correct elements.
     */
    private fun changeState() {
        // Only the state observer calls this, and only non-null states are posted, so the value is
        // set here.
        when (state.value!!) {
            State.PICK_NUMBERS -> updateNumberViews()
            State.PICK_LUCKY_NUMBER -> updateSelectedNumberViews()
            State.CONFIRM_LUCKY_NUMBER -> {
                updateSelectedNumberViews()
                // Slides the three lucky-number layouts up from 50dp below into place over 300ms;
                // fillAfter keeps them where the animation ends.
                val animation = TranslateAnimation(
                    0f,
                    0f,
                    Utility.dpToPxInt(50).toFloat(),
                    0f
                )
                animation.duration = 300
                animation.isFillEnabled = true
                animation.fillAfter = true
                binding.luckyNumberLayout.startAnimation(animation)
                binding.confirmLuckyNumberLayout.startAnimation(animation)
                binding.pickedNumbersLayout.startAnimation(animation)
            }
            State.CONFIRM_OR_CANGE_ALL_NUMBER -> Unit
            // The reverse move: the layouts slide 50dp down and stay there, since fillAfter keeps
            // the end position.
            State.PICKED_NUMBERS -> {
                val animation = TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    Utility.dpToPxInt(50).toFloat()
                )
                animation.duration = 300
                animation.isFillEnabled = true
                animation.fillAfter = true
                binding.luckyNumberLayout.startAnimation(animation)
                binding.confirmLuckyNumberLayout.startAnimation(animation)
                binding.pickedNumbersLayout.startAnimation(animation)
            }
        }
        // The layouts, the action button's text and the grid's style for each state
        LottoSheetUpdater(this, 3)(state.value)
    }

    /**
     * Grid taps are ignored before picking starts and after PICKED_NUMBERS.
     */
    override fun selectedNumber(number: Int) {
        state.value?.let { state ->
            if (state == State.PICKED_NUMBERS) { return }

            // In the alt style the grid picks the lucky number: tapping a new number selects it
            // and asks for confirmation, and tapping the selected one again clears it and goes
            // back to PICK_LUCKY_NUMBER.
            if (adapter.useAltStyle) {
                if (adapter.selectedNumber == null || number != adapter.selectedNumber) {
                    adapter.selectedNumber = number

                    this.state.postValue(State.CONFIRM_LUCKY_NUMBER)
                } else {
                    this.state.postValue(State.PICK_LUCKY_NUMBER)

                    adapter.selectedNumber = null
                }
            } else {
                // A number already picked is removed in any state, but a new one is added only in
                // PICK_NUMBERS. For example, with 3, 7, 12 and 20 picked, tapping 25 makes five
                // and posts PICK_LUCKY_NUMBER. postValue is applied later, so state.value keeps
                // the old state until this method returns.
                if (selectedNumbers.contains(number)) {
                    selectedNumbers.remove(number)
                } else {
                    if (this.state.value!! == State.PICK_NUMBERS) {
                        selectedNumbers.add(number)
                        if (selectedNumbers.size == pickLimit) {
                            this.state.postValue(State.PICK_LUCKY_NUMBER)
                        }
                    }
                }
            }

            // Gives the adapter the edited list and refreshes the five slots and the lucky slot.
            adapter.setContextAndData(requireContext(), selectedNumbers)
            updateNumberViews()
        }
    }

    fun updateSelectedNumberViews() {
        // Fills the confirmation row from the five picks and the lucky number. With fewer than
        // five picks the indexing throws, and the empty catch ends the update quietly: earlier
        // views keep their new numbers and the lucky view is not changed.
        try {
            binding.selectedNumberView1.setNumber(selectedNumbers[0])
            binding.selectedNumberView2.setNumber(selectedNumbers[1])
            binding.selectedNumberView3.setNumber(selectedNumbers[2])
            binding.selectedNumberView4.setNumber(selectedNumbers[3])
            binding.selectedNumberView5.setNumber(selectedNumbers[4])
            binding.selectedLuckyNumberView.setLuckyNumber(adapter.selectedNumber)
        } catch (e: Exception) {
        }
    }

    fun updateNumberViews() {
        // Fills the first n slots in pick order and puts -1 into the empty ones. The lucky slot
        // shows the adapter's choice only when all five are picked and is cleared otherwise; for
        // example, two picks fill slots 1 and 2 and leave 3 to 5 at -1. Any size not listed leaves
        // the views unchanged.
        when (selectedNumbers.size) {
            5 -> {
                binding.numberView1.setNumber(selectedNumbers[0])
                binding.numberView2.setNumber(selectedNumbers[1])
                binding.numberView3.setNumber(selectedNumbers[2])
                binding.numberView4.setNumber(selectedNumbers[3])
                binding.numberView5.setNumber(selectedNumbers[4])
                binding.luckyNumberView.setLuckyNumber(adapter.selectedNumber)
            }
            4 -> {
                binding.numberView1.setNumber(selectedNumbers[0])
                binding.numberView2.setNumber(selectedNumbers[1])
                binding.numberView3.setNumber(selectedNumbers[2])
                binding.numberView4.setNumber(selectedNumbers[3])
                binding.numberView5.setNumber(-1)
                binding.luckyNumberView.setLuckyNumber(null)
            }
            3 -> {
                binding.numberView1.setNumber(selectedNumbers[0])
                binding.numberView2.setNumber(selectedNumbers[1])
                binding.numberView3.setNumber(selectedNumbers[2])
                binding.numberView4.setNumber(-1)
                binding.numberView5.setNumber(-1)
                binding.luckyNumberView.setLuckyNumber(null)
            }
            2 -> {
                binding.numberView1.setNumber(selectedNumbers[0])
                binding.numberView2.setNumber(selectedNumbers[1])
                binding.numberView3.setNumber(-1)
                binding.numberView4.setNumber(-1)
                binding.numberView5.setNumber(-1)
                binding.luckyNumberView.setLuckyNumber(null)
            }
            1 -> {
                binding.numberView1.setNumber(selectedNumbers[0])
                binding.numberView2.setNumber(-1)
                binding.numberView3.setNumber(-1)
                binding.numberView4.setNumber(-1)
                binding.numberView5.setNumber(-1)
                binding.luckyNumberView.setLuckyNumber(null)
            }
            0 -> {
                binding.numberView1.setNumber(-1)
                binding.numberView2.setNumber(-1)
                binding.numberView3.setNumber(-1)
                binding.numberView4.setNumber(-1)
                binding.numberView5.setNumber(-1)
                binding.luckyNumberView.setLuckyNumber(null)
            }
        }
    }

    override fun showSignUpDialog() {
        // requireContext and requireActivity throw when the fragment is detached, so the sign-up
        // dialog is shown only while it is added.
        if (isAdded) {
            val signUpDialogFragment = SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.UNLOCK_SECTION, object: SignUpDialogFragment.Callback {
                override fun keepPlaying() {
                    // When the user chooses to keep playing from the sign-up dialog, the app goes
                    // to the home screen.
                    HomeActivity.navigateTo(requireContext(), false)
                }
            })
            signUpDialogFragment.show(requireActivity().supportFragmentManager, SignUpDialogFragment.TAG)
        }
    }
}
