package com.galvibex.android.app.utility

import androidx.fragment.app.FragmentManager
import com.galvibex.android.app.ui.fragment.dialog.InAppMessageDialogFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage

/**
 * Shows Firebase in-app messages in the app's own dialog.
 */
object FirebaseInAppMessagesUtils {

    /**
     * Shows a modal campaign over the screens of the given fragment manager; its button's action
     * goes to callback.
     */
    fun showModal(fragmentManager: FragmentManager, inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks, callback: InAppMessageDialogFragment.Callback? = null) {
        InAppMessageDialogFragment.newInstance(inAppMessage, callbacks, callback).show(fragmentManager, InAppMessageDialogFragment.TAG)
    }
}
