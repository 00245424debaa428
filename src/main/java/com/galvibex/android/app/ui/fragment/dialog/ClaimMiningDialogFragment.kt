/*
 * Shows a dialog with the amount and icon of the first virtual token in an Activity's rewards.
 * newInstance stores the Activity in a lateinit field, and onCreateView reads it to fill the
 * inflated layout. A fragment built without newInstance closes itself instead.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogClaimMiningBinding
import com.galvibex.android.app.model.Activity
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class ClaimMiningDialogFragment: BaseDialogFragment() {

    lateinit var binding: FragmentDialogClaimMiningBinding

    lateinit var data: Activity

    override fun onDismissRequested() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root takes no layout params from container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_dialog_claim_mining, null, false)

        // data lives only in the field and not in arguments, so a fragment recreated by the system
        // arrives here with it unset and is dismissed.
        if(!this::data.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            binding.closeButton.setOnClickListener(BaseDialogClickListener(this, 4))

            data.let {
                // Only the first entry of virtualTokens is displayed.
                it.rewards.virtualTokens[0].getValue().let { mXP ->
                    binding.minedAmountText.text = mXP
                }

                it.rewards.virtualTokens[0].icon.let { iconUrl ->
                    ImageUtils.loadImageFromAny(context, binding.minedIconImage, iconUrl)
                }
            }
        }

        return binding.root
    }

    companion object {

        val TAG: String = Utility.simpleNameOf(ClaimMiningDialogFragment::class.java)

        fun newInstance(data: Activity): ClaimMiningDialogFragment {
            val fragment = ClaimMiningDialogFragment()
            fragment.data = data

            return fragment
        }

    }
}
