/*
 * Posts a notification with no title that opens the home activity. Its body is a localized message
 * filled with the totalTicketsReward value, read as a string from the top-level data. Without that
 * key, getString throws and nothing is posted.
 */
package com.galvibex.android.app.firebase.model

import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import org.json.JSONException
import org.json.JSONObject

/**
 * Notification process for new referral registration
 *
 */
class NewReferralRegistrationMessageCommand : NotificationCommand() {

    /**
     * This is a top-level data key, not one nested inside notificationMessage.
     */
    private val totalTicketsKey = "totalTicketsReward"

    override fun process(context: MyFirebaseMessageService, data: JSONObject) {
        try {
            val totalTickets = data.getString(totalTicketsKey)
            val body = context.getString(
                R.string.text_new_signups_with_your_links_tickets, totalTickets
            )

            val intent = makeHomeActivity(context)
            postNotification(
                context,
                null,
                body,
                null,
                NotificationCommand.UsedPhoto.NO_PHOTO,
                intent
            )

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
