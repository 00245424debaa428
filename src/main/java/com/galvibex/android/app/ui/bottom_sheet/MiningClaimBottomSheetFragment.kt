/*
 * Shows how much the finished mining session holds, as an abbreviated number, under a single claim
 * button. show sets mining and callback as fields before showing, so onViewCreated can read them.
 * They live in no bundle, so a recreated sheet shows 0 and its button only closes it. A tap calls
 * the callback first and then dismisses the sheet.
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
import com.galvibex.android.app.databinding.BottomSheetMiningClaimBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining

/**
 * Shows what the ended mining session holds; its button claims it through the callback and closes
 * the sheet.
 */
class MiningClaimBottomSheetFragment : BaseBottomSheetDialogFragment() {

    interface Callback {
        fun claim()
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity?, mining: Mining, callback: Callback) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            val fragment = MiningClaimBottomSheetFragment().also {
                it.mining = mining
                it.callback = callback
            }
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }
    }

    var callback: Callback? = null
    var mining: Mining? = null
    lateinit var binding: BottomSheetMiningClaimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMiningClaimBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing mining or mining user reads as 0 micro tokens; the flag true and the 2 are
        // passed to getNumberAsAcronym as they stand.
        binding.minedAmountText.text = VirtualToken.getNumberAsAcronym(mining?.miningUser?.currentSessionMicroToken ?: 0L, true, 2)
        binding.claimButton.setButtonText(R.string.text_claim)
        binding.claimButton.setOnClickListener {
            callback?.claim()
            // Allowing state loss lets the dismiss go through even after the activity has saved
            // its state.
            dismissAllowingStateLoss()
        }
    }
}
