/*
 * Shows a dialog for upgrading a mining storage capacity, built from a Mining passed to
 * newInstance along with an optional Callback. onCreateView inflates the layout and hands off to
 * updateContent, which fills the progress bar, the current and max capacity and the upgrade price,
 * and wires the buttons. The upgrade button disables itself and reports the item through
 * Callback.upgrade. The mining and callback values live only in fields, not in fragment arguments,
 * so updateContent dismisses the dialog when mining was never set.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogUpgradeMiningStorageCapacityBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

@StabilityInferred(parameters = 0)
class UpgradeMiningStorageCapacityDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(UpgradeMiningStorageCapacityDialogFragment::class.java)

        fun newInstance(item: Mining, callback: Callback?) = UpgradeMiningStorageCapacityDialogFragment().apply {
            this.mining = item
            this.callback = callback
        }
    }

    interface Callback {
        fun upgrade(item: Mining)
    }

    lateinit var binding: FragmentDialogUpgradeMiningStorageCapacityBinding

    /**
     * Set only by newInstance and not stored in a Bundle, so a fragment recreated by the system
     * has this unset.
     */
    lateinit var mining: Mining
    var callback: Callback? = null

    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached; returning binding.root hands the view to the
        // fragment.
        binding = DataBindingUtil.inflate(localInflater, R.layout.fragment_dialog_upgrade_mining_storage_capacity, null, false)
        updateContent()
        return binding.root
    }

    /**
     * Public and safe to call again after the layout exists, because it resets the button state
     * and listeners each time.
     */
    fun updateContent() {
        // Without this guard, the first read of mining below would throw for an uninitialized
        // lateinit.
        if (!this::mining.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // Resets a button left DISABLED by an earlier click; the branch at the end may disable it
        // again.
        binding.upgradeBtn.changeState(ButtonView.State.DEFAULT)
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        binding.upgradeBtn.setOnClickListener {
            // In the max-reached state the button reads as a close button, so a click only
            // dismisses.
            if (mining.isMaxStorageCapacityReached) {
                dismissAllowingStateLoss()
            } else {
                // Disabling before the callback blocks repeated taps from sending more than one
                // upgrade request.
                binding.upgradeBtn.changeState(ButtonView.State.DISABLED)
                callback?.upgrade(mining)
            }
        }

        // Percent of storage improvements used, with a null miningUser counted as 0; e.g. 3
        // improvements with capCount 12 gives 3f / 12 * 100 = 25.
        binding.storageProgress.progress = ((mining.miningUser?.countOfStorageImprovements ?: 0).toFloat() / mining.storage.capCount * 100).toInt()

        binding.maxMiningCapacity.text = VirtualToken.getNumberAsAcronym(mining.maxMiningCapacity)
        // Falls back to the basic storage capacity when there is no miningUser.
        binding.actualMiningCapacity.text = VirtualToken.getNumberAsAcronym(mining.miningUser?.currentSessionMicroToken ?: mining.storage.basicCapacityMicroToken)

        ImageUtils.loadImageFromAny(context, binding.actualMiningCapacityIcon, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.maxMiningCapacityIcon, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.upgradeIcon, mining.currency.icon)
        binding.upgradeCurrency.text = mining.currency.name

        if (mining.isMaxStorageCapacityReached) {
            binding.upgradeText.text = getString(R.string.text_max_capacity_reached)
            binding.upgradeIcon.visibility = View.GONE
            binding.upgradeCurrency.visibility = View.GONE
            binding.upgradeBtn.setButtonText(R.string.text_close)
            binding.upgradeBtn.setCurrency(0)
        } else {
            // The target shown is the current capacity plus one upgrade step; e.g. 1000 + 500 is
            // displayed as the acronym for 1500.
            binding.upgradeText.text = getString(R.string.text_upgrade_to_x, VirtualToken.getNumberAsAcronym((mining.miningUser?.currentSessionMicroToken
                    ?: mining.storage.basicCapacityMicroToken) + mining.storage.upgradeIncreaseMicroToken))
            val token = VirtualToken(mining.storage.costCurrency, mining.nextStorageUpgradePrice)
            binding.upgradeBtn.setCurrency(token)
            // The button stays enabled only when the balance covers the next upgrade price.
            if (token.haveEnough()) {
                binding.upgradeBtn.changeState(ButtonView.State.DEFAULT)
            } else {
                binding.upgradeBtn.changeState(ButtonView.State.DISABLED)
            }
        }
        binding.balanceView.refresh()
    }
}
