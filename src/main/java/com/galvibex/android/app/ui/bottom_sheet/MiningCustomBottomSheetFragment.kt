/*
 * Shows one mining session in a bottom sheet. The Mining given to newInstance seeds the view
 * model, which then reloads it. MiningCustomSubscribeUi renders the result with a callback for
 * session end, claim, boost and upgrade. Currency boosts go to the view model. Ad boosts first
 * attach the sheet's ad observer to the app-wide rewarded video helper and then send the ad
 * action, so a reward closes the sheet. viewModel and binding are lateinit and set in
 * onCreateView, so the callback and observers work only after it has run.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Constants
import com.galvibex.android.app.compose.view.mining.MiningCustom
import com.galvibex.android.app.databinding.BottomSheetMiningCustomBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningBooster
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.MiningViewModel
import com.galvibex.android.app.AppController

class MiningCustomBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetMiningCustomBinding
    lateinit var viewModel: MiningViewModel
    /**
     * One instance per sheet, so the removeObserver calls inside it detach exactly what boost
     * attached; observeForever ties it to no lifecycle.
     */
    private val adObserver = MiningCustomAdObserver(this)

    /**
     * Set only by newInstance (this one or MiningBottomSheetFragment's) and kept in no bundle, so a
     * sheet recreated by the system starts with null here and closes itself in onViewCreated.
     */
    var mining: Mining? = null

    /**
     * Handed to the Compose view; every branch reads viewModel, binding or mining, so it needs
     * onCreateView and onViewCreated to have run.
     */
    private val callback = object : Callback {

        override fun onMiningSessionEnd() {
            viewModel.refresh()
        }

        override fun claim() {
            viewModel.claimMining()
        }

        override fun boost() {
            // mining is non-null while the sheet stays open, because onViewCreated closes the
            // sheet when it is null.
            MiningBoosterBottomSheetFragment.show(activity, mining!!, object : MiningBoosterBottomSheetFragment.Callback {
                override fun onMiningBoosterUpgradeClicked() {
                    // Reads the view model's mining, which refresh may have replaced, rather than
                    // the field set by newInstance.
                    when (viewModel.mining.booster.type) {

                        MiningBooster.Type.CURRENCY -> {
                            viewModel.purchaseBoost()
                        }
                        MiningBooster.Type.ADS -> {
                            AppController.rewardedVideoHelper?.also {
                                // With no ad available nothing is sent and no observer is
                                // attached.
                                if (it.isAdAvailable() == true) {
                                    AppController.rewardedVideoHelper!!.apply {
                                        // Attached before the action is sent so the REWARDED or
                                        // NOT_REWARDED state that follows is seen; the observer
                                        // removes itself on either.
                                        state.observeForever(adObserver)
                                        sendAdAction(AdSaveActionRpcRequest.Companion.DataModel(null, AdSaveActionRpcRequest.AD_GET_GET_MINING_BOOSTER, AdSaveActionRpcRequest.AD_TYPE_REWARDED, AdSaveActionRpcRequest.AD_PLACE_MINING, AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE, 0, 1.0f, false, mining?.id))
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }

        override fun upgrade() {
            // Sends the Compose upgrade prompt through the button's MiningCustomClickListener, so
            // both paths share one handler.
            binding.upgradeButton.performClick()
        }
    }

    interface Callback {
        fun onMiningSessionEnd()
        fun boost()
        fun claim()
        fun upgrade()
    }

    /**
     * Uses viewModel.mining, the latest loaded copy, and claims through the view model just as the
     * sheet's own claim does.
     */
    fun showClaimDialog() {
        MiningClaimBottomSheetFragment.show(activity, viewModel.mining, object : MiningClaimBottomSheetFragment.Callback {
            override fun claim() {
                viewModel.claimMining()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog reads its style when onCreateDialog builds it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { DisplayUtility.setMarginBottom(it, 0) }
        applyShowListener(dialog)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model survives a configuration change while the
        // mining field does not.
        viewModel = ViewModelProviders.of(this).get(MiningViewModel::class.java)
        binding = BottomSheetMiningCustomBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only a granted first result reloads; an empty result array, as for a cancelled
            // request, does nothing.
            Constants.FIXED_VALUE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.refresh()
            }
        }
    }

    /**
     * The mining views of this sheet, with the upgrades whose level changed since last seen. The sheet
     * sets it again after each load, so it is never skipped: it reads the mining anew.
     */
    @Composable
    @NonSkippableComposable
    fun MiningCustomSubscribeUi() {
        // Upgrades whose level changed since they were last seen
        val changedUpgrades = ArrayList<MiningUpgrade>()
        for (upgrade in viewModel.upgrades) {
            // An oldUpgradeLevel of -1 marks an upgrade not seen before: -1 to 3 is not reported,
            // 2 to 3 is, and 3 to 3 is not.
            if (upgrade.oldUpgradeLevel != -1 && upgrade.oldUpgradeLevel != upgrade.currentUpgradeLevel) {
                changedUpgrades.add(upgrade)
            }
        }
        // Runs on each composition, so the home screen is told again at every recomposition that
        // still finds changes; other host activities are never told.
        if (changedUpgrades.isNotEmpty() && activity != null && activity is HomeActivity) {
            (activity as HomeActivity).onMiningUpgradesChanged()
        }
        MiningCustom(viewModel.mining, callback, upgrades = viewModel.upgrades, upgradedMinings = changedUpgrades)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showCrossBtn(true, activity)
        // The village's own upgrade prompt clicks it (Callback.upgrade).
        binding.upgradeButton.setOnClickListener(MiningCustomClickListener(this, 1))

        // Both observers use viewLifecycleOwner and stop when the view is destroyed, unlike the ad
        // observer.
        viewModel.claimedToken.observe(viewLifecycleOwner, Observer(MiningCustomStateObserver(this, 1)))

        viewModel.loadingState.observe(viewLifecycleOwner, Observer(MiningCustomStateObserver(this, 0)))

        if (mining != null) {
            viewModel.mining = mining!!
            // postValue queues false for the main thread instead of setting it at once.
            viewModel.loadingState.postValue(false)
            viewModel.refresh()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(MiningCustomBottomSheetFragment::class.java)

        @JvmStatic
        fun newInstance(mining: Mining): MiningCustomBottomSheetFragment {
            return MiningCustomBottomSheetFragment().apply {
                this.mining = mining
            }
        }
    }
}
