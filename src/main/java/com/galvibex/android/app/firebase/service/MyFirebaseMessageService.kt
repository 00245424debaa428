/*
 * Turns each Firebase data message into a JSONObject and looks up the command registered under its
 * "id" in commandCache, which the companion's init fills once. A matched command gets the
 * payload's "notification_id" through onNewToken and then runs process. Messages with an empty
 * data map, and ids with no registered command, produce nothing. onNewToken resets the stored
 * push-token state the same way MyFirebaseInstanceIdService does.
 */
package com.galvibex.android.app.firebase.service

import android.text.TextUtils
import android.util.LruCache
import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.firebase.model.BasicTitleBodyCommand
import com.galvibex.android.app.firebase.model.ContestCommand
import com.galvibex.android.app.firebase.model.FirebaseCommand
import com.galvibex.android.app.firebase.model.NewGameCommand
import com.galvibex.android.app.firebase.model.NewReferralRegistrationMessageCommand
import com.galvibex.android.app.firebase.model.NewReferralRegistrationNotificationMessageCommand
import com.galvibex.android.app.firebase.model.RaffleTitleBodyCommand
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import timber.log.Timber

/**
 * Receives Firebase data messages and dispatches each to the command registered for its "id".
 */
class MyFirebaseMessageService : FirebaseMessagingService() {

    /**
     * Called when message is received.

     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived invoked")
        val payload = remoteMessage.data

        if (payload.isNotEmpty()) {
            Timber.d("Obtained push type is data")
            Timber.d("JSON: [%s][%s]", payload.toString(), payload.size)
            // The data map holds only string values, so nested objects reach the commands as JSON
            // strings.
            val jsonObject = JSONObject(payload)
            // optString returns "" for a missing key. A payload without "id" takes the else
            // branch, and one without "notification_id" hands the command an empty string, not
            // null.
            val notificationType = jsonObject.optString("id")
            val notificationId = jsonObject.optString("notification_id")
            if (TextUtils.isEmpty(notificationType).not()) {
                val command = commandCache[notificationType]
                // A non-empty id with no registered command is dropped without logging; the
                // "Unknown command" line runs only for an empty id.
                if (command != null) {
                    // The instance is shared by every message with the same id. For
                    // NotificationCommand subclasses, the value set here must come right before
                    // process, which reads it back.
                    command.onNewToken(notificationId)
                    command.process(this, jsonObject)
                }
            } else {
                Timber.d("Unknown command: %s", notificationType)
            }
        }
    }

    /**
     * Firebase hands a refreshed token to this service (the one declared for MESSAGING_EVENT):
     * the kept token is forgotten and marked not uploaded, so the next start sends the new one,
     * and AppsFlyer gets it for uninstall tracking.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // One apply writes the cleared uploaded flag and the removed token together.
        UnchangingPrefsUtils.getPrefs().edit().putBoolean("key_push_token_uploaded", false).putString("key_push_token", null).apply()
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    companion object {
        @JvmField
        val commandCache = LruCache<String, FirebaseCommand>(40)

        init {
            commandCache.put("NewGameIsOutNotification", NewGameCommand())
            commandCache.put("newReferralRegistrations", NewReferralRegistrationMessageCommand())
            // Each contest id gets its own ContestCommand instance, so their stored notification
            // ids do not overwrite one another.
            commandCache.put("contest1Day", ContestCommand())
            commandCache.put("contest2Hours", ContestCommand())
            commandCache.put("contestDailyLogin", ContestCommand())
            commandCache.put("contestDraw", ContestCommand())
            commandCache.put("contestInviteFriends", ContestCommand())
            commandCache.put("contestToday", ContestCommand())
            commandCache.put("newReferralRegistration", NewReferralRegistrationNotificationMessageCommand())

            commandCache.put("comeback3Days", BasicTitleBodyCommand())
            commandCache.put("comeback5Days", BasicTitleBodyCommand())
            commandCache.put("comeback10Days", BasicTitleBodyCommand())
            commandCache.put("comeback20Days", BasicTitleBodyCommand())
            commandCache.put("comeback30Days", BasicTitleBodyCommand())
            commandCache.put("offlineBonusFull", BasicTitleBodyCommand())
            commandCache.put("contestWinner", BasicTitleBodyCommand())
            commandCache.put("dailyTicketsLeaderboardUnclaimed", BasicTitleBodyCommand())
            commandCache.put("withdrawApproved", BasicTitleBodyCommand())
            commandCache.put("withdrawCanceled", BasicTitleBodyCommand())
            commandCache.put("withdrawPaid", BasicTitleBodyCommand())

            commandCache.put("userBanned", BasicTitleBodyCommand())

            commandCache.put("raffleDraw", RaffleTitleBodyCommand())
            commandCache.put("lottoDraw", RaffleTitleBodyCommand())
        }
    }
}
