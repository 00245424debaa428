/*
 * Shows a sheet offering to boost the running mining session, with a close button and a boost
 * button whose look depends on the booster's type. show passes the Mining and the Callback to a
 * new fragment through plain fields before the transaction, so both are set by the time
 * onViewCreated reads them. Neither goes into arguments, so a sheet rebuilt by the system has a
 * null mining and keeps only the plain button. Both clicks go through MiningBoosterClickListener
 * with a kind number, 0 on the close button and 1 on the boost button; what each kind does lives
 * in that listener.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetMiningBoosterBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningBooster
import com.galvibex.android.app.view.button.ButtonView

/**
 * Offers a boost of the running mining session: by a rewarded ad or for the booster's price. The
 * boost itself is left to the callback.
 */
class MiningBoosterBottomSheetFragment : BaseBottomSheetDialogFragment() {

    interface Callback {
        fun onMiningBoosterUpgradeClicked()
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity?, mining: Mining, callback: Callback) {
            // A null, finishing or destroyed activity shows nothing, and no fragment is created.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            val fragment = MiningBoosterBottomSheetFragment().also {
                it.mining = mining
                it.callback = callback
            }
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }
    }

    @JvmField
    var callback: Callback? = null
    /**
     * Read only in onViewCreated, so it must be set before the sheet is shown, as show does.
     */
    var mining: Mining? = null
    lateinit var binding: BottomSheetMiningBoosterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMiningBoosterBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(MiningBoosterClickListener(this, 0))
        binding.boostButton.setOnClickListener(MiningBoosterClickListener(this, 1))
        // The label is set before the early return below, so a sheet without a booster still shows
        // it.
        binding.boostButton.setButtonText(R.string.button_boost)
        // No mining or no booster, for example after a restore, leaves the plain labelled button
        // and stops here.
        val booster = mining?.booster ?: return
        if (booster.type == MiningBooster.Type.ADS) {
            binding.boostButton.setIcon(R.drawable.ic_rewarded_ad)
        }
        val cost = booster.costVirtualToken
        // A currency booster with a price shows that price and is disabled when cost.haveEnough()
        // is false; an ADS booster only gets the rewarded-ad icon above.
        if (booster.type == MiningBooster.Type.CURRENCY && cost != null) {
            binding.boostButton.setCurrency(cost)
            binding.boostButton.changeState(if (cost.haveEnough()) ButtonView.State.DEFAULT else ButtonView.State.DISABLED)
        }
    }
}
