/*
 * Shows a purchase-error message with a single close button, which plays a press effect on touch
 * and dismisses the dialog. A back press falls through to the default close, since
 * onDismissRequested does nothing.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogBuyErrorBinding
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class BuyErrorDialogFragment: BaseDialogFragment() {

    lateinit var binding: FragmentDialogBuyErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without the container, so no parent layout params apply.
        binding = FragmentDialogBuyErrorBinding.inflate(LayoutInflater.from(context))

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }

        return binding.root
    }

    override fun onDismissRequested() {
        // Do nothing
    }

    companion object {
        /**
         * Tag for showing the dialog and finding it in a fragment manager.
         */
        val TAG = Utility.simpleNameOf(BuyErrorDialogFragment::class.java)

        fun newInstance() = BuyErrorDialogFragment()
    }
}
