/*
 * Shows a dialog about guest account progress with a close button and a register button, each
 * given a press effect. The caller passes an optional Callback through newInstance. Only the
 * register button reports back, through continueLoadingProfile, while the close button just
 * dismisses.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogLostGuestAccountProgressBinding
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class LostGuestAccountProgressDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG: String = Utility.simpleNameOf(LostGuestAccountProgressDialogFragment::class.java)

        fun newInstance(callback: Callback?): LostGuestAccountProgressDialogFragment {
            val dialogFragment = LostGuestAccountProgressDialogFragment()
            dialogFragment.callback = callback
            return dialogFragment
        }
    }

    /**
     * Implemented by the caller to resume loading the profile once the user picks register.
     */
    interface Callback {
        fun continueLoadingProfile()
    }

    private lateinit var binding: FragmentDialogLostGuestAccountProgressBinding

    var callback: Callback? = null

    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogLostGuestAccountProgressBinding.inflate(LayoutInflater.from(context))

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.registerBtn.setOnTouchListener(PressEffectListener(binding.registerBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.registerBtn.setOnClickListener {
            // The dialog is dismissed before the callback runs; with a null callback the click
            // only dismisses.
            dismiss()
            callback?.continueLoadingProfile()
        }

        return binding.root
    }

}
