package com.galvibex.android.app.ui.fragment.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage

/**
 * The dialog a modal Firebase in-app campaign is shown in; it keeps the message and the
 * callbacks that report the campaign's impression and clicks.
 */
class InAppMessageDialogFragment : AppCompatDialogFragment() {

    var inAppMessage: InAppMessage? = null
    var displayCallbacks: FirebaseInAppMessagingDisplayCallbacks? = null

    companion object {
        const val TAG = "InAppMessageDialogFragment"

        fun newInstance(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks): InAppMessageDialogFragment {
            return InAppMessageDialogFragment().also {
                it.inAppMessage = inAppMessage
                it.displayCallbacks = callbacks
            }
        }
    }
}
