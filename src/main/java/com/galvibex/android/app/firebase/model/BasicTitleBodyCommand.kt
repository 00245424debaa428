/*
 * Notification command that reads a title and body from the JSON string in notificationMessage. It
 * posts a notification without a photo that opens the home activity. A missing or malformed field
 * throws JSONException, which is printed, and nothing is posted.
 */
package com.galvibex.android.app.firebase.model

import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import org.json.JSONException
import org.json.JSONObject

class BasicTitleBodyCommand : NotificationCommand() {

    override fun process(context: MyFirebaseMessageService, data: JSONObject) {
        try {
            val id = data.optString("id")
            val notificationMessage = data.getString("notificationMessage")
            val title = JSONObject(notificationMessage).getString("title")
            val body = JSONObject(notificationMessage).getString("body")

            val intent = makeHomeActivity(context)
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
}
