/*
 * Shows one asset leaderboard as a bottom sheet. Once the view exists it registers on the view
 * model's loading state, starts the view model's requests and starts a countdown to the
 * leaderboard's end. Each loading emission and each join tap re-sets the Compose content, which
 * reads the leaderboard and the view model's rankings from this fragment.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.PrizeLeaderboardRecyclerAdapter
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.databinding.BottomSheetAssetLeaderboardBinding
import com.galvibex.android.app.model.TicketsLeaderboardUser
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.viewModel.AssetLeaderboardViewModel

class AssetLeaderboardBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModel: AssetLeaderboardViewModel

    lateinit var binding: BottomSheetAssetLeaderboardBinding

    lateinit var assetLeaderboard: AssetLeaderboard

    /**
     * Created for each view in onViewCreated and cleared in onDestroyView; it holds this fragment
     * and writes to its binding.
     */
    private var countdownTimer: AssetLeaderboardCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, which is why it goes
        // here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            BaseBottomSheetDialogFragment.applyShowListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment, so the rankings that the Compose content reads come from the
        // same view model that makeApiCalls fills.
        viewModel = ViewModelProviders.of(this).get(AssetLeaderboardViewModel::class.java)
        binding = BottomSheetAssetLeaderboardBinding.inflate(LayoutInflater.from(context)).apply {
            // Hands this fragment to the layout's binding variable.
            this.fragment = this@AssetLeaderboardBottomSheetFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field is set only by newInstance and is not kept in arguments, so a fragment the
        // system recreates arrives without it and closes instead of reading it.
        if (!this::assetLeaderboard.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        val prizes = arrayListOf<TicketsLeaderboardUser>()
        val adapter = PrizeLeaderboardRecyclerAdapter(requireActivity(), prizes)

        binding.profileView.showProfile(false)
        binding.profileView.showCrossBtn(true, activity)
        binding.profileView.refresh()

        binding.joinTournamentButton.setOnClickListener { showSubscribeBottomSheet() }

        binding.joinTournamentButton.setIconCurrency(assetLeaderboard.entryFeeVirtualToken.currency.image)

        // The observer is in place before makeApiCalls starts the requests that drive it.
        subscribe()
        viewModel.makeApiCalls(assetLeaderboard)
        // A time left of zero or less makes CountDownTimer call onFinish at once, which closes the
        // sheet.
        countdownTimer = AssetLeaderboardCountdownTimer(this, DateUtils.getMillisUntilEnd(assetLeaderboard.endTimestamp))
        countdownTimer?.start()

    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no later tick writes to a binding whose view
        // is gone.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    private fun subscribe() {
        // The emitted value is ignored, so even a repeated emission rebuilds the content with the
        // latest rankings.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            showSubscribeBottomSheet()
        }
    }

    /** The subscription offer's ads choice: a rewarded ad at the leaderboard's place, when one is ready. */
    fun watchAdsClick() {
        val helper = AppController.rewardedVideoHelper ?: return
        if (helper.isAdAvailable) {
            helper.sendAdAction(AdSaveActionRpcRequest.Companion.DataModel(
                null,
                AdSaveActionRpcRequest.AD_ACTION_VIEW,
                AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                AdSaveActionRpcRequest.AD_PLACE_LEADERBOARD,
                AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE, 0,
                1.0f, false))
        }
    }

    /** The subscription offer's subscribe choice: the shop's premium pass. */
    fun subscribeClick() {
        val shop = ShopBottomSheetFragment.newInstance(arrayListOf(), null, ShopBottomSheetFragment.Companion.Type.PREMIUM_PASS)
        shop.show(parentFragmentManager, ShopBottomSheetFragment.TAG)
    }

    private fun showSubscribeBottomSheet() {
        (binding.composeView as ComposeView).setContent {
            AssetLeaderboardSubscribeContent(this@AssetLeaderboardBottomSheetFragment)
        }
    }

    companion object {

        /**
         * A null activity does nothing, a finishing or destroyed one gets no sheet, and any
         * exception while showing is printed rather than thrown.
         */
        fun show(
            activity: FragmentActivity?, assetLeaderboard: AssetLeaderboard, dismissCallback:
            BaseBottomSheetDialogFragment.DismissCallback? = null
        ) {
            try {
                activity?.let {
                    it.supportFragmentManager?.let {
                        val dialogFragment = newInstance(assetLeaderboard)
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            dialogFragment.show(it, dialogFragment.tag)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun newInstance(assetLeaderboard: AssetLeaderboard) =
            AssetLeaderboardBottomSheetFragment().apply {
                // Stored directly on the instance rather than in arguments; the check in
                // onViewCreated depends on this.
                this.assetLeaderboard = assetLeaderboard

                this.dialog?.window?.let {
                    if (Build.VERSION.SDK_INT >= 19) {
                        @Suppress("DEPRECATION")
                        it.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    }
                }
            }

    }

}
