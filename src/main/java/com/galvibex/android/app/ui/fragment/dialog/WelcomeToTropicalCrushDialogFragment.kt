/*
 * Shows a welcome dialog where the user collects the tickets stored in preferences and then
 * continues with a play button. After 500 ms the collect button appears, and tapping it asks the
 * reward box to claim the tickets. The reward box calls back into startTicketsAnimation, which
 * plays a stars animation, raises the ticket counter and, 3.5 s later, swaps the collect button
 * for the play button. The play button and dismiss requests both notify the Callback.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogWelcomeToTropicalCrushBinding
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.view.touch_listener.PressEffectListener

@StabilityInferred(parameters = 0)
class WelcomeToTropicalCrushDialogFragment : BaseDialogFragment(), RewardBoxView.Callback {

    companion object {
        val TAG: String = Utility.simpleNameOf(WelcomeToTropicalCrushDialogFragment::class.java)

        fun newInstance(callback: Callback) = WelcomeToTropicalCrushDialogFragment().apply {
            this.callback = callback
        }
    }

    interface Callback {
        fun dismissedWelcomeDialog()
    }

    lateinit var binding: FragmentDialogWelcomeToTropicalCrushBinding

    /**
     * Held only in a field, so a recreated fragment has no callback and the notification at
     * dismiss is skipped.
     */
    var callback: Callback? = null

    /**
     * The callback is notified when a dismiss is requested: on back press and on the play button.
     */
    override fun onDismissRequested() {
        callback?.dismissedWelcomeDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(localInflater, R.layout.fragment_dialog_welcome_to_tropical_crush, null, false)

        binding.dialogTitle.setTitle(getString(R.string.welcome_to_x, getString(R.string.app_name)))
        // Gets the negated stored ticket count here, while startTicketsAnimation later passes the
        // positive count to increaseTicket.
        binding.ticketsCounter.editTickets(-PrefsUtils.getIntPref("pref_user_tickets"))
        // The reward box gets this fragment as its callback, which is one way startTicketsAnimation
        // gets called.
        binding.rewardBox.setData(this, PrefsUtils.getIntPref("pref_user_tickets"), 0, false, 0.0, 0.0, true)

        binding.collectTicketsBtn.setOnTouchListener(PressEffectListener(binding.collectTicketsBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.collectTicketsBtn.setOnClickListener { binding.rewardBox.claimTickets() }
        binding.letsPlayBtn.setOnTouchListener(PressEffectListener(binding.letsPlayBtn, PressEffectListener.Type.BUTTON_SOLID))
        // Notifies the callback first, because dismissing does not go through onDismissRequested.
        binding.letsPlayBtn.setOnClickListener { onDismissRequested(); dismissAllowingStateLoss() }

        // Handler() is tied to the calling thread's looper, so the visibility change runs on the
        // UI thread after 500 ms.
        Handler().postDelayed({ binding.collectTicketsBtn.visibility = View.VISIBLE }, 500L)
        return binding.root
    }

    override fun startCashAnimation(startPosition: IntArray) {
        // no implementation needed
    }

    override fun startTicketsAnimation(startPosition: IntArray) {
        // Stars fly from the claimed box's start position toward the counter's ticket image, drawn
        // inside animationContainer.
        LottieHelper.playStarsAnimation(startPosition, binding.ticketsCounter.binding.ticketImage, binding.animationContainer, context, PrefsUtils.getIntPref("pref_user_tickets"))
        binding.ticketsCounter.increaseTicket(PrefsUtils.getIntPref("pref_user_tickets"))
        // 3.5 s after the ticket animation starts, the collect button is swapped for the play
        // button. The play button dismisses the dialog.
        Handler().postDelayed({
            binding.collectTicketsBtn.visibility = View.GONE
            binding.letsPlayBtn.visibility = View.VISIBLE
        }, 3500L)
    }

    override fun rewardAnimationEnd() {
        // no implementation needed
    }
}
