/*
 * Shows a dialog telling the user their country is not supported, with a close button that
 * dismisses it. The button gets a press effect from its touch listener and closes the dialog
 * through its click listener.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogUnsupportedCountryBinding
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class UnsupportedCountryDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(UnsupportedCountryDialogFragment::class.java)
        fun newInstance(): UnsupportedCountryDialogFragment {
            return UnsupportedCountryDialogFragment()
        }
    }

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDialogUnsupportedCountryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the context's inflater without a parent container, so the supplied
        // inflater and container go unused.
        binding = FragmentDialogUnsupportedCountryBinding.inflate(LayoutInflater.from(context))

        binding.closeBtn.run {
            setOnTouchListener(PressEffectListener(this, PressEffectListener.Type.BUTTON_SOLID))
            // Calls dismiss() directly, so the empty onDismissRequested below is never reached
            // from this button.
            setOnClickListener { dismiss() }
        }
        return binding.root
    }

    override fun onDismissRequested() {

    }
}
