/*
 * Posts a new-game notification unless the user has turned off pref_new_games_notification in
 * app_prefs; the preference defaults to on. The title is a localized string filled with the first
 * entry of the loc-args array inside the notificationMessage JSON. The body is fixed text, and
 * game_image is passed as the photo with UsedPhoto.GAME.
 */
package com.galvibex.android.app.firebase.model

import android.content.Context
import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import org.json.JSONException
import org.json.JSONObject

class NewGameCommand : NotificationCommand() {

    override fun process(context: MyFirebaseMessageService, data: JSONObject) {
        val preferencesService = context.getSharedPreferences(
            "app_prefs",
            Context.MODE_PRIVATE
        )
        if (preferencesService.getBoolean(
                "pref_new_games_notification",
                true
            )
        ) {
            val id = data.optString("id")
            val gameId = data.optString("game_id")
            val gameImage = data.optString("game_image")

            val gameTitle: String
            // optString does not throw here. A missing or non-JSON message instead fails in the
            // JSONObject constructor and is caught below.
            val notificationMessage = data.optString("notificationMessage")
            try {
                val jsonArray = JSONObject(notificationMessage).getJSONArray("loc-args")
                gameTitle =
                    context.resources.getString(R.string.msg_new_game_just_arrived, jsonArray.getString(0))
                val body = context.resources.getString(R.string.msg_new_game_check_it_out)

                val intent = makeHomeActivity(context)
                postNotification(
                    context,
                    gameTitle,
                    body,
                    gameImage,
                    NotificationCommand.UsedPhoto.GAME,
                    intent
                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
