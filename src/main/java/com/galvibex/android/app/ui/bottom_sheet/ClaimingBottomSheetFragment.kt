/*
 * Shows the claiming centre as a bottom sheet and sends each claim to the server. onCreateView
 * ties a fragment-scoped ClaimingViewModel to the binding, and onViewCreated wires the buttons and
 * subscribes four of the view model's live values before it starts loadData. A claim leaves the
 * claiming view at once and goes out through viewModel.makeApiCalls, and the answers come back
 * through the observed live values. A raffle claim instead opens ClaimRaffleFragment with this
 * sheet as its callback, and dialogClosed then refreshes the balance and the list.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimActivityRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinClaimRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinGetInformationRpcRequest
import com.galvibex.android.app.client.rpc.request.DrawGetWinnersRpcRequest
import com.galvibex.android.app.databinding.BottomSheetClaimingBinding
import com.galvibex.android.app.model.Activity
import com.galvibex.android.app.model.ClaimingData
import com.galvibex.android.app.ui.fragment.ClaimRaffleFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimDrawDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimLottoDialogFragment
import com.galvibex.android.app.view.ClaimingView
import com.galvibex.android.app.viewModel.ClaimingViewModel

/**
 * The claiming centre: everything the user can claim (drawn lottos, won raffles, finished draws
 * and leaderboards, referral rewards, ended minings) with the daily check-in banner on top.
 */
class ClaimingBottomSheetFragment : BaseBottomSheetDialogFragment(), ClaimingView.Callback,
    ClaimLottoDialogFragment.Callback, ClaimDrawDialogFragment.Callback, ClaimRaffleFragment.Callback {

    companion object {

        @JvmStatic
        fun newInstance(): ClaimingBottomSheetFragment {
            return ClaimingBottomSheetFragment()
        }

        /**
         * The fragment and its dismiss callback are built either way, but nothing is shown when
         * the activity is null, finishing or destroyed.
         */
        fun show(activity: FragmentActivity?, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback? = null) {
            val fragment = newInstance()
            fragment.dismissCallback = dismissCallback
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.show(activity.supportFragmentManager, fragment.tag)
            }
        }
    }

    /**
     * Set in onCreateView, and the compose banner reads its state from it, so nothing may touch it
     * before the view exists.
     */
    lateinit var viewModel: ClaimingViewModel
    lateinit var binding: BottomSheetClaimingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment: a recreated view gets the same view model back, while a new
        // sheet starts with a fresh one.
        viewModel = ViewModelProviders.of(this).get(ClaimingViewModel::class.java)
        binding = BottomSheetClaimingBinding.inflate(inflater)
        // The layout's binding expressions get the fragment and the view model, so its clicks and
        // values reach them.
        binding.setVariable(3, this)
        binding.setVariable(7, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userBalanceView.showCrossBtn(true, activity)
        binding.informationButton.setOnClickListener(ClaimingShowHowToWinCashListener(this, 0))
        binding.showMeHow.setOnClickListener(ClaimingShowHowToWinCashListener(this, 1))
        subscribe()
        viewModel.loadData()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and a recreated view registers fresh ones instead of doubling them.
     */
    private fun subscribe() {
        viewModel.loadingState.observe(viewLifecycleOwner, ClaimingObserver(this, 0))
        viewModel.lottoResult.observe(viewLifecycleOwner, ClaimingObserver(this, 1))
        viewModel.drawWinners.observe(viewLifecycleOwner, ClaimingObserver(this, 2))
        viewModel.claimedReward.observe(viewLifecycleOwner, ClaimingObserver(this, 3))
    }

    /** The daily check-in banner's claim: claims today's gift, which then opens the check-in, and reads the check-in again. */
    fun onConfirmClick() {
        viewModel.makeApiCalls(arrayListOf<BaseJsonRpcRequest>(DailyCheckinClaimRpcRequest(), DailyCheckinGetInformationRpcRequest()))
    }

    /**
     * Allows dismissing after the activity has saved its state, where a plain dismiss would throw.
     */
    fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    /**
     * A payload missing for its type does nothing, and tournaments are not claimed here. Every
     * other branch takes the item off the list before any answer arrives.
     */
    override fun claim(data: ClaimingData) {
        when (data.type) {
            ClaimingData.Type.LOTTO -> data.lotto?.let {
                binding.claimingView.removeLotto(it)
                viewModel.makeApiCalls(arrayListOf<BaseJsonRpcRequest>(ClaimLottoRpcRequest(it.id)))
            }
            ClaimingData.Type.RAFFLE -> data.raffle?.let {
                binding.claimingView.removeRaffle(it)
                val fragment = ClaimRaffleFragment()
                fragment.raffle = it
                fragment.callback = this
                // Shown on the activity's fragment manager rather than as a child of this sheet,
                // and requireActivity throws if the sheet is no longer attached.
                fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            }
            ClaimingData.Type.ACTIVITY -> data.activity?.let {
                binding.claimingView.removeActivity(it)
                val requests = arrayListOf<BaseJsonRpcRequest>(ClaimActivityRpcRequest(arrayListOf(it.id)))
                // A won or finished draw shows its winners once claimed.
                val drawId = it.metadata?.drawId
                // For example, a non-mining activity with draw id 7 sends a claim plus a winners
                // request for draw 7, while a mining activity with a draw id sends the claim
                // alone.
                if (drawId != null && it.activityKind() != Activity.Companion.Type.MINING) {
                    requests.add(DrawGetWinnersRpcRequest(drawId))
                }
                viewModel.makeApiCalls(requests)
            }
            ClaimingData.Type.TOURNAMENTS -> {}
        }
    }

    override fun dialogClosed() {
        // A callback that arrives after the sheet has left its activity is ignored, since its
        // views can no longer be refreshed.
        if (!isAdded) return
        binding.userBalanceView.refresh()
        binding.claimingView.setData(1)
    }
}
