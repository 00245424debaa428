/*
 * Shows the user's raffles in a list that the view model loads, with pull-to-refresh allowed only
 * at the top of the list. Raffle rows call getStamp, which remembers the asking row and raffle and
 * asks the view model for the raffle's details. claimedStamp then adds the stamp to the remembered
 * row, clears it, and refreshes the toolbar either at once or after a delay. pendingVisibleHint
 * must be set before the view is created: it switches the header to a compact layout with a close
 * button. Becoming visible to the user starts the API calls.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.viewholder.prizes.NewRaffleViewType
import com.galvibex.android.app.adapter.viewholder.prizes.RaffleViewType
import com.galvibex.android.app.databinding.FragmentLuckyGameBinding
import com.galvibex.android.app.exceptions.lazyFast
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.model.RaffleReward
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.RafflesActivity
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.LuckyGameViewModel

class LuckyGameFragment : Fragment(), NewRaffleViewType.Callback, LuckyGameViewModel.Callback,
        RaffleViewType.Callback, HomeActivity.RafflesInterface {

    lateinit var viewModel: LuckyGameViewModel
    lateinit var binding: FragmentLuckyGameBinding

    /**
     * The Lazy is a field of the fragment, so the adapter is built on the first read of value and
     * the same instance is reused if the view is created again.
     */
    val adapter: Lazy<ViewTypeAdapter<ViewType<*>>> = lazyFast { ViewTypeAdapter() }

    /**
     * Set by getStamp and cleared in claimedStamp, so a stamp is added only to the row that asked
     * since the last claim.
     */
    private var newRaffleViewType: NewRaffleViewType? = null
    private var raffleViewType: RaffleViewType? = null
    /**
     * Kept after claimedStamp; it only decides whether a positive reward gets the delayed claim
     * dialog.
     */
    private var raffle: Raffle? = null
    /**
     * Read only in onCreateView, so changing it after the view exists has no effect until the view
     * is created again.
     */
    var pendingVisibleHint = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(LuckyGameViewModel::class.java)

        binding = FragmentLuckyGameBinding.inflate(inflater, container, false)

        // Without a context the bare inflated view is returned, with no listeners, adapter or
        // observers set up.
        val context = context ?: return binding.root

        // Pull-to-refresh is only allowed while the list is scrolled to the top
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Returns -1 when no row is fully visible, which also disables refreshing.
                val firstVisiblePosition = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                binding.swipeRefreshLayout.isEnabled = firstVisiblePosition == 0
            }
        })

        binding.toolbar.showPlusBtn()
        binding.toolbar.showProfile(false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter.value
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = NoAnimationAnimator()

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.makeApiCalls()
        }

        binding.informationButton.setOnTouchListener(PressEffectListener(binding.informationButton, PressEffectListener.Type.BUTTON_SOLID))
        binding.informationButton.setOnClickListener {
            startActivity(RafflesActivity.getIntent(activity))
        }

        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.setRefreshing(it)
        })
        // Once loaded, the raffles are listed
        viewModel.loadingState.observe(viewLifecycleOwner, FragmentDataLambda(this, 1))

        // Gives the view model this fragment as the target of its callbacks.
        viewModel.fragment = this


        if (pendingVisibleHint) {
            // Goes through the setUserVisibleHint override below, so the API calls start here,
            // since viewModel is already assigned.
            userVisibleHint = true

            val layoutParamsLayout = binding.layout.layoutParams as LinearLayout.LayoutParams
            // Compact header is 72dp with no status-bar allowance. The other branch uses 66dp plus
            // the status bar height, e.g. 66dp + 24px status bar.
            layoutParamsLayout.height = Utility.dpToPxInt(72)
            binding.layout.layoutParams = layoutParamsLayout

            binding.toolbar.showCrossBtn(true, activity)
            binding.titleTxtView.visibility = View.GONE

            val layoutParamsCroseBtn = binding.toolbar.layoutParams as FrameLayout.LayoutParams
            // setMargins takes left, top, right, bottom, so only an end margin of 44dp is applied
            // to the toolbar.
            layoutParamsCroseBtn.setMargins(0, Utility.dpToPxInt(0), Utility.dpToPxInt(44), Utility.dpToPxInt(0))
            binding.toolbar.layoutParams = layoutParamsCroseBtn

            val layoutParamsShowAllButton = binding.informationButton.layoutParams as FrameLayout.LayoutParams
            // Pins the button to the end, vertically centred, 16dp from the edge.
            layoutParamsShowAllButton.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            layoutParamsShowAllButton.setMargins(0, Utility.dpToPxInt(0), Utility.dpToPxInt(16), Utility.dpToPxInt(0))
            binding.informationButton.layoutParams = layoutParamsShowAllButton
        } else {
            val layoutParams = binding.layout.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = Utility.dpToPxInt(66) + Utility.statusBarHeight(resources)
            binding.layout.layoutParams = layoutParams
        }

        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activity check skips the calls while the fragment is not attached.
        if (isVisibleToUser && activity != null) {
            viewModel.makeApiCalls()

            // Marks the raffles info as seen each time the fragment becomes visible.
            PrefsUtils.putBooleanPref("show_raffles_info", false)
        }
    }

    override fun showSignUpDialog() {
        // requireActivity would throw if the fragment were not added, so the dialog is only shown
        // while attached.
        if (isAdded) {
            val dialog = SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.UNLOCK_SECTION, callback)
            dialog.show(requireActivity().supportFragmentManager, SignUpDialogFragment.TAG)
        }
    }

    override fun claimedStamp(position: Int, raffleReward: RaffleReward?, raffle: Raffle?) {
        // Position 0 with no reward is treated as a full raffle: a toast is shown and no row gets
        // a stamp.
        if (position == 0 && raffleReward == null) {
            MessageUtils.showToast(R.string.msg_raffle_is_full)
        } else {
            newRaffleViewType?.addStamp(position, raffle)
            raffleViewType?.addStamp(position, raffle)
        }

        newRaffleViewType = null
        raffleViewType = null

        // A nonzero reward (e.g. 2 tickets + 0 cents = 2) opens its claim dialog 3000 ms later,
        // which refreshes the toolbar. A zero reward or no selected raffle refreshes it at once.
        if (this.raffle != null && raffleReward != null && (raffleReward.ticketsCount + raffleReward.usdCents) > 0) {
            // Handler() posts to the looper of the calling thread, which must have one.
            Handler().postDelayed(FragmentRunnable(0, raffleReward, this), 3000)
        } else {
            binding.toolbar.refresh()
        }
    }

    override fun getRaffle(): Raffle? {
        return try {
            // Only the first supported raffle is returned. Any exception while reading the list
            // gives null instead of crashing.
            if (viewModel.supportedRaffles.isEmpty()) null else viewModel.supportedRaffles[0]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Overload for new-raffle rows. The remembered view is the one claimedStamp updates next.
     */
    override fun getStamp(raffle: Raffle, view: NewRaffleViewType?) {
        this.newRaffleViewType = view
        this.raffle = raffle

        viewModel.requestRaffleDetails(raffle)
    }

    /**
     * Same flow as the overload above, but for regular raffle rows.
     */
    override fun getStamp(raffle: Raffle, view: RaffleViewType?) {
        this.raffleViewType = view
        this.raffle = raffle

        viewModel.requestRaffleDetails(raffle)
    }

    /**
     * Passed to the sign-up dialog. keepPlaying does nothing unless the host activity is a
     * HomeActivity.
     */
    private val callback = object : SignUpDialogFragment.Callback {
        override fun keepPlaying() {
            val activity = activity
            if (activity is HomeActivity) {
                activity.dismissSheetsAndGoToPlay()
            }
        }
    }

    companion object {
        fun newInstance(): LuckyGameFragment {
            return LuckyGameFragment()
        }
    }
}
