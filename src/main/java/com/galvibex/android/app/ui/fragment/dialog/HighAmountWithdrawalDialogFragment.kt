/*
 * Warns the user that a withdrawal is above a threshold read from remote config. The threshold is
 * shown in the title. The continue and close buttons get HighAmountWithdrawalClickListener with
 * indexes 0 and 1, and the continue path can reach the caller through callback. A dismiss request
 * closes the dialog.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogHighAmountWithdrawalBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class HighAmountWithdrawalDialogFragment : BaseDialogFragment() {
    /**
     * Exposed as a plain field so Java code can read and set it directly; newInstance fills it in.
     */
    @JvmField
    var callback: Callback? = null
    private lateinit var binding: FragmentDialogHighAmountWithdrawalBinding

    override fun onDismissRequested() {
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogHighAmountWithdrawalBinding.inflate(LayoutInflater.from(context))

        binding.apply {
            continueButton.setOnClickListener(HighAmountWithdrawalClickListener(this@HighAmountWithdrawalDialogFragment, 0))
            closeButton.setOnTouchListener(PressEffectListener(closeButton, PressEffectListener.Type.BUTTON_SOLID))
            closeButton.setOnClickListener(HighAmountWithdrawalClickListener(this@HighAmountWithdrawalDialogFragment, 1))

            // The threshold comes from remote config and falls back to 9999999 when the key has no
            // value; Utility.formatAmount formats it for the title.
            val taxRate = RemoteConfig.getIntValue("high_Tax_Amount_Cents", 9999999)
            val titleText = requireContext().getString(R.string.title_you_withdrawal_is_over_x_uds, Utility.formatAmount(taxRate))
            titleView.text = titleText
        }

        return binding.root
    }

    interface Callback {
        fun continueWithdraw()
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(HighAmountWithdrawalDialogFragment::class.java)

        /**
         * The callback is set on a field rather than in arguments, so it comes only from this
         * factory or a direct assignment.
         */
        fun newInstance(callback: Callback): HighAmountWithdrawalDialogFragment {
            val fragment = HighAmountWithdrawalDialogFragment()
            fragment.callback = callback

            return fragment
        }
    }
}
