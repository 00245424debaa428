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
     * Shows a modal campaign over the screens of the given fragment manager.
     */
    fun showModal(fragmentManager: FragmentManager, inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        InAppMessageDialogFragment.newInstance(inAppMessage, callbacks).show(fragmentManager, InAppMessageDialogFragment.TAG)
    }
}
