/*
 * Shows an information dialog for the wheel of cash using the locked tournament layout; the only
 * action is a close button that dismisses it, and there is no callback.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogLockedTournamentBinding
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

@StabilityInferred(parameters = 0)
class WheelOfCashInfoDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(WheelOfCashInfoDialogFragment::class.java)

        fun newInstance() = WheelOfCashInfoDialogFragment()
    }

    /**
     * Typed to the locked tournament layout's binding, since that is the layout this dialog
     * inflates.
     */
    lateinit var binding: FragmentDialogLockedTournamentBinding

    /**
     * Left empty because this dialog has no callback to inform.
     */
    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(localInflater, R.layout.fragment_dialog_locked_tournament, null, false)

        // Adds the solid-button press effect on touch, while the click listener handles the
        // dismiss.
        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

}
