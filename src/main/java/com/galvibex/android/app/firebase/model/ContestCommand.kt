/*
 * Notification command that parses title and body from the notificationMessage JSON string. It
 * then sets the key_last_contest_ends_in preference to true and posts a notification without a
 * photo that opens the home activity.
 */
package com.galvibex.android.app.firebase.model

import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import com.galvibex.android.app.utility.PrefsUtils
import org.json.JSONException
import org.json.JSONObject

class ContestCommand : NotificationCommand() {

    override fun process(context: MyFirebaseMessageService, data: JSONObject) {
        try {
            val id = data.optString("id")
            // getString throws when the key is absent, which skips both the preference write and
            // the notification.
            val notificationMessage = data.getString("notificationMessage")
            val title = JSONObject(notificationMessage).getString("title")
            val body = JSONObject(notificationMessage).getString("body")

            val intent = makeHomeActivity(context)

            // Flag that a contest notification was received
            PrefsUtils.putBooleanPref("key_last_contest_ends_in", true)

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
