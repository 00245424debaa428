/*
 * Parses title and body from the notificationMessage JSON string and posts a notification without
 * a photo. Its intent is built by makeMyProfileIntent rather than makeHomeActivity. JSON errors
 * are printed, and nothing is posted.
 */
package com.galvibex.android.app.firebase.model

import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import org.json.JSONException
import org.json.JSONObject

class NewReferralRegistrationNotificationMessageCommand : NotificationCommand() {

    override fun process(context: MyFirebaseMessageService, data: JSONObject) {
        try {
            val id = data.optString("id")
            val notificationMessage = data.getString("notificationMessage")
            val title = JSONObject(notificationMessage).getString("title")
            val body = JSONObject(notificationMessage).getString("body")

            val intent = makeMyProfileIntent(context)

            postNotification(
                    context,
                    title,
                    body,
                    null,
                    NotificationCommand.UsedPhoto.NO_PHOTO,
                    intent
            )

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * This is a companion-level var, so any assignment is shared by every user of the class.
         */
        var UUID = "uuid"
    }
}
