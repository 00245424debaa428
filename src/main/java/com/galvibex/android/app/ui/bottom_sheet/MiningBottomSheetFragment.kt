/*
 * Shows one mining record in a bottom sheet and keeps its counters and boost controls in step with
 * a MiningViewModel. The record comes in through newInstance. It is copied into the view model in
 * onViewCreated and refreshed from there. The view model's startRejected and loadingState then
 * drive observer objects that update the binding. Buttons pass numeric action codes to
 * MiningActionClickListener. The display helpers are also called by the tick extensions, which
 * grow pendingMicroTokens between refreshes. viewModel and binding are lateinit, so anything that
 * touches them must run after onCreateView.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Constants
import com.galvibex.android.app.databinding.BottomSheetMiningBinding
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningBooster
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningStorageCapacityDialogFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.MiningViewModel

class MiningBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Returns MiningCustomBottomSheetFragment for CUSTOM upgrade types and this class
         * otherwise, setting mining on either one; the return type is the shared base class, so
         * callers need not know which was chosen.
         */
        @JvmStatic
        fun newInstance(mining: Mining): BaseBottomSheetDialogFragment =
            if (mining.upgradeType === Mining.Companion.UpgradeType.CUSTOM) {
                MiningCustomBottomSheetFragment().apply {
                    this.mining = mining
                    dialog?.window?.setDimAmount(0f)
                }
            } else {
                MiningBottomSheetFragment().apply {
                    this.mining = mining
                    dialog?.window?.setDimAmount(0f)
                }
            }

        val TAG = Utility.simpleNameOf(MiningBottomSheetFragment::class.java)
    }

    lateinit var viewModel: MiningViewModel
    /**
     * Only newInstance sets this here, and nothing in this class writes it to arguments, so after
     * the system recreates the fragment it is null and onViewCreated dismisses the sheet.
     */
    var mining: Mining? = null

    // Microtokens mined on the client since the last refresh, added to the server totals
    var pendingMicroTokens: Long = 0
    // The mining ticker flow keeps emitting while this is true
    var tickerActive: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme
        )
    }

    /**
     * A dim amount of zero leaves the screen behind the sheet undimmed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        applyShowListener(dialog)
        return dialog
    }

    lateinit var binding: BottomSheetMiningBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes; it must exist before onViewCreated reads it.
        viewModel = ViewModelProviders.of(this).get(MiningViewModel::class.java)

        binding = BottomSheetMiningBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        apply {
            // Only FIXED_VALUE is handled, and it refreshes only when the first permission was
            // granted; other request codes and denials are ignored.
            when (requestCode) {
                // If request is cancelled, the result arrays are empty.
                Constants.FIXED_VALUE -> if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            toolbar.showCrossBtn(true, activity)
            infoBtn.apply {
                setOnTouchListener(
                    PressEffectListener(
                        this,
                        PressEffectListener.Type.BUTTON_SOLID
                    )
                )
                setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 3))
            }
            btnStart.setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 4))

            btnCancel.setOnClickListener(BottomSheetDispatchClickListener(1))

            btnBoost.setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 5))
            tvSpeedUpgrade.setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 6))
            tvStorageUpgrade.setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 0))
            tvCustomUpgrade.setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 8))
            if(Utility.shouldHideButtonIcons()) {
                btnBoost.setIcon(0)
            }

            btnClaim.setOnClickListener(MiningActionClickListener(this@MiningBottomSheetFragment, 0))
            // Both observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are not duplicated when the view is recreated.
            viewModel.run {
                startRejected.observe(viewLifecycleOwner, Observer(BottomSheetObserver(this@apply, 3)))
                loadingState.observe(viewLifecycleOwner, Observer(BottomSheetObserver2(0, this@MiningBottomSheetFragment, this@apply)))
            }
        }

       // A null mining dismisses the sheet instead, allowing state loss so the call does not throw
       // if state has already been saved.
       mining?.apply {
           viewModel.mining = this
           viewModel.refresh()
       } ?: dismissAllowingStateLoss()
    }

    /**
     * An active boost shows its countdowns and multiplier and returns early; otherwise the boost
     * panels are hidden, and the rewarded row and button appear only when the booster is enabled.
     */
    fun updateBoostDisplay(binding: BottomSheetMiningBinding) {
        val activeBoost = viewModel.mining.activeBoost
        if (activeBoost != null) {
            binding.btnBoost.visibility = View.GONE
            binding.llBooster.visibility = View.VISIBLE
            binding.llBoost.visibility = View.VISIBLE
            // Both fields count down to the same endTimestamp and differ only in the flag passed
            // to DateUtils; a multiplier of 2 is shown as "2×".
            binding.llBooster.text = DateUtils.formatRemainingTime(activeBoost.endTimestamp, true)
            binding.llTokenMined5.text = "${activeBoost.multiplier}\u00d7"
            binding.llTokenMined6.text = DateUtils.formatRemainingTime(activeBoost.endTimestamp, false)
            return
        }
        binding.llBooster.visibility = View.GONE
        binding.llBoost.visibility = View.GONE
        if (viewModel.mining.booster.isEnabled) {
            binding.llRewarded.visibility = View.VISIBLE
            binding.btnBoost.visibility = View.VISIBLE
            binding.btnBoost.setButtonText(R.string.button_boost)
            if(viewModel.mining.booster.type == MiningBooster.Type.ADS) {
                binding.btnBoost.setIcon(R.drawable.ic_rewarded_ad)
                val rewardedVideoHelper = AppController.rewardedVideoHelper
                // A missing helper leaves the button enabled; only a helper that reports no
                // available ad disables the button and clears its currency.
                if (rewardedVideoHelper != null && !rewardedVideoHelper.isAdAvailable) {
                    binding.btnBoost.changeState(ButtonView.State.DISABLED)
                    binding.btnBoost.setCurrency(0)
                }
            }
            // For CURRENCY the icon is cleared, and a set cost replaces the text; the button is
            // enabled only when haveEnough returns true.
            if(viewModel.mining.booster.type == MiningBooster.Type.CURRENCY) {
                binding.btnBoost.setIcon(0)
                if(viewModel.mining.booster.costVirtualToken != null) {
                    binding.btnBoost.setButtonText(0)
                    binding.btnBoost.setCurrency(viewModel.mining.booster.costVirtualToken!!)
                    binding.btnBoost.changeState(if(viewModel.mining.booster.costVirtualToken?.haveEnough() == true) ButtonView.State.DEFAULT else ButtonView.State.DISABLED)
                }
            }
        } else {
            binding.llRewarded.visibility = View.GONE
        }
    }

    fun updateMiningDisplay(binding: BottomSheetMiningBinding) {
        // Decimal places left after the whole-token digits within 8 characters
        val freeDigits = 8 - (((viewModel.mining.miningUser?.cumulativeMicroTokenMined ?: 0L) + pendingMicroTokens) / 1000000).toString().length
        // Example: 12,345,679,000 microtokens give 12345 whole tokens, five digits, so freeDigits
        // is 3; the total passes 3 for both limits and the session figure passes 2.
        binding.tvTotalMined.text = VirtualToken.getNumberAsAcronym(
            (viewModel.mining.miningUser?.cumulativeMicroTokenMined ?: 0L) + pendingMicroTokens,
            true, Math.min(6, freeDigits), Math.min(6, freeDigits)
        )

        val max = viewModel.mining.miningUser?.currentSessionMicroToken ?: 0L
        // Clamped to the session cap, so pending ticks that overshoot never show more than the
        // cap.
        binding.tvSessionMined.text = VirtualToken.getNumberAsAcronym(
            Math.min(max, (viewModel.mining.miningUser?.currentSessionMicroTokenMined ?: 0L) + pendingMicroTokens),
            false, Math.min(2, freeDigits), Math.min(2, freeDigits)
        )

        val sessionMined = ((viewModel.mining.miningUser?.currentSessionMicroTokenMined ?: 0L) + pendingMicroTokens).toFloat()
        // Example: 250,000 mined of a 1,000,000 cap gives 25. With a zero cap, float division
        // gives NaN (0) when nothing is mined, or infinity, clamped to 100.
        val progress: Int = Math.min(100, (sessionMined / (viewModel.mining.miningUser?.currentSessionMicroToken ?: 0L) * 100).toInt())
        binding.sessionProgressBar.setProgress(progress)
    }

    var storageDialog: UpgradeMiningStorageCapacityDialogFragment? = null

    /**
     * Handles one ad result and removes itself on REWARDED or NOT_REWARDED; other states keep it
     * registered.
     */
    val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(it: RewardedVideoHelper.State) {
            when(it) {
                RewardedVideoHelper.State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    // Handler() binds to the looper of the thread that delivers this callback, and
                    // the task runs there after one second.
                    Handler().postDelayed(MiningSheetDelayedTask(this@MiningBottomSheetFragment, 1), 1000)
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {}
            }
        }

    }
}
