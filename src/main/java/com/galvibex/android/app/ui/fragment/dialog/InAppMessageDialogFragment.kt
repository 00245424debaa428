package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.galvibex.android.app.databinding.FragmentDialogInAppMessageBinding
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage

/**
 * The dialog a modal Firebase in-app campaign is shown in; it keeps the message and the
 * callbacks that report the campaign's impression and clicks. The campaign's data names the
 * action its button runs ("action", with "id" or "url"), and "button_copy" a code to show.
 */
class InAppMessageDialogFragment : AppCompatDialogFragment() {

    /** The actions a campaign's button can run. */
    interface Callback {
        fun clickedOnButton(campaignId: String)
        fun openDailyLeaderboard()
        fun openFirstGameMission()
        fun openGame(gameId: Int)
        fun openLottoDetail()
        fun openPrizeSection()
        fun openRaffleDetail()
        fun openReferral()
        fun openWeeklyDraw()
        fun openWheelOfFortune()
    }

    var inAppMessage: InAppMessage? = null
    var displayCallbacks: FirebaseInAppMessagingDisplayCallbacks? = null
    var callback: Callback? = null

    lateinit var binding: FragmentDialogInAppMessageBinding

    /** The campaign's custom data. */
    val params: Map<String, String>?
        get() = inAppMessage?.data

    /** The campaign id, reported with a click on the button. */
    val buttonId: String
        get() = inAppMessage?.campaignMetadata?.campaignId ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogInAppMessageBinding.inflate(inflater)
        (inAppMessage as? ModalMessage)?.let { message ->
            binding.titleText.text = message.title?.text
            binding.messageText.text = message.body?.text
            binding.actionButton.text = message.action?.button?.text?.text
        }
        binding.copyButton.text = params?.get("button_copy")
        binding.closeBtn.setOnClickListener(InAppMessageButtonListener(this, 0))
        binding.actionButton.setOnClickListener(InAppMessageButtonListener(this, 1))
        binding.root.addOnLayoutChangeListener(InAppMessageLayoutListener(this))
        return binding.root
    }

    companion object {
        const val TAG = "InAppMessageDialogFragment"

        fun newInstance(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks, callback: Callback? = null): InAppMessageDialogFragment {
            return InAppMessageDialogFragment().also {
                it.inAppMessage = inAppMessage
                it.displayCallbacks = callbacks
                it.callback = callback
            }
        }
    }
}
