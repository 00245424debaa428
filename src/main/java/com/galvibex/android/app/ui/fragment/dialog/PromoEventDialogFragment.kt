/*
 * Shows a promo event dialog whose body is built by the PromoEvent itself inside contentLayout.
 * The companion show() is the entry point: it sets data and the optional callback, then adds the
 * fragment under TAG. A weekly-draw event is not shown at all while PrefsUtils.isDrawOnboarding()
 * is false. Tapping the close area or any dismiss request routed to onDismissRequested closes the
 * dialog.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.databinding.FragmentDialogPromoEventBinding
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

class PromoEventDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG = Utility.simpleNameOf(PromoEventDialogFragment::class.java)

        fun show(data: PromoEvent, callback: PromoEvent.Callback?, activity: FragmentActivity) {
            // Only OPEN_WEEKLY_DRAW events are filtered here; every other action type is always
            // shown.
            if (data.actionType == PromoEvent.Action.OPEN_WEEKLY_DRAW &&
                !PrefsUtils.isDrawOnboarding()) {
                return
            }
            val fragment = PromoEventDialogFragment()
            fragment.data = data
            fragment.callback = callback
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

    lateinit var data: PromoEvent
    lateinit var binding: FragmentDialogPromoEventBinding
    /**
     * May be null; it is passed unchanged to getDialogView.
     */
    var callback: PromoEvent.Callback? = null

    override fun onDismissRequested() {
        // Uses the state-loss-tolerant dismiss, so it can run even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogPromoEventBinding.inflate(LayoutInflater.from(context))
        // Guards against a fragment created without show(), which would leave data unset.
        if (!::data.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            // Reuses the shared base listener, with 9 identifying the close area.
            binding.closeArea.setOnClickListener(BaseDialogClickListener(this, 9))
            // The event fills contentLayout itself and receives the callback so its own controls
            // can report actions.
            data.getDialogView(requireContext(),
                binding.contentLayout,
                callback,
                0)
        }
        return binding.root
    }
}
