/*
 * Shows a claimed voucher's code and its reward as a GMEE token amount formatted from whole cents.
 * newInstance stores the Voucher in a lateinit field, and onCreateView builds the title text from
 * it. It also gives three views a press-effect touch listener and a ClaimVoucherClickListener,
 * each with its own index. Without a Voucher the dialog dismisses itself.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogClaimVoucherBinding
import com.galvibex.android.app.model.Voucher
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ClaimVoucherDialogFragment : BaseDialogFragment() {

    lateinit var binding: FragmentDialogClaimVoucherBinding

    lateinit var data: Voucher

    override fun onDismissRequested() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogClaimVoucherBinding.inflate(LayoutInflater.from(context))

        if (!this::data.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            data.let {
                // pointsEarned
                val cents = it.rewardGmeeTokenCents
                    .coerceAtLeast(0)
                // Amounts below zero are treated as zero; for example, 123405 splits into whole
                // 1234 and cents 5.
                val centsVal = cents.rem(100)
                val stringBuilder = StringBuilder()
                val wholeVal = cents.div(100)

                // Locale.US fixes the grouping separator to a comma whatever the device locale,
                // and the pattern prints no fraction digits, so 1234 becomes "1,234".
                val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                formatter.applyPattern("#,###")
                val wholeValString = formatter.format(wholeVal)
                stringBuilder.append(wholeValString)
                // The decimal part appears only when it is non-zero, padded to two digits: 5 gives
                // "1,234.05", 50 gives "12.50", and 150000 gives just "1,500".
                if (centsVal > 0) {
                    stringBuilder.append(".")
                    if (centsVal < 10) {
                        stringBuilder.append("0")
                    }
                    stringBuilder.append(centsVal)
                }

                // Joins the amount, the fixed currency name and a localized word with spaces.
                binding.title.text = "${stringBuilder.toString()} GMEE ${getString(R.string.text_tokens)}"
                binding.code.text = it.code
            }

            binding.codeLayout.setOnTouchListener(PressEffectListener(binding.codeLayout, PressEffectListener.Type.BUTTON_SOLID))
            binding.codeLayout.setOnClickListener(ClaimVoucherClickListener(this, 0))

            binding.btnClaimInArc8.setOnTouchListener(PressEffectListener(binding.btnClaimInArc8, PressEffectListener.Type.BUTTON))
            binding.btnClaimInArc8.setOnClickListener(ClaimVoucherClickListener(this, 1))

            binding.useLaterBtn.setOnTouchListener(PressEffectListener(binding.useLaterBtn, PressEffectListener.Type.TEXT))
            binding.useLaterBtn.setOnClickListener(ClaimVoucherClickListener(this, 2))
        }

        return binding.root
    }

    companion object {

        val TAG: String = Utility.simpleNameOf(ClaimVoucherDialogFragment::class.java)


        fun newInstance(data: Voucher): ClaimVoucherDialogFragment {
            val fragment = ClaimVoucherDialogFragment()
            fragment.data = data

            return fragment
        }

    }
}
