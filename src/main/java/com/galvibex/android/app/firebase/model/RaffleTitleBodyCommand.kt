/*
 * Shows a plain notification that opens HomeActivity, for the raffle and lotto draw messages.
 */
package com.galvibex.android.app.firebase.model

import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import org.json.JSONException
import org.json.JSONObject

class RaffleTitleBodyCommand : NotificationCommand() {

    override fun process(context: MyFirebaseMessageService, command: JSONObject) {
        try {
            val raffleId = command.optString("id")
            // "notificationMessage" is itself a JSON string holding "title" and "body". If any of
            // these keys is missing, the JSONException is printed and nothing is posted.
            val notificationMessage = command.getString("notificationMessage")
            val title = JSONObject(notificationMessage).getString("title")
            val body = JSONObject(notificationMessage).getString("body")
            val intent = makeHomeActivity(context)

            postNotification(context, title, body, null, UsedPhoto.NO_PHOTO, intent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
