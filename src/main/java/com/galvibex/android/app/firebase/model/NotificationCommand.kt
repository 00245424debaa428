/*
 * Base for push commands that end in a system notification. A subclass's process builds an Intent
 * and calls postNotification, which tags it with the stored notificationId and queues a
 * NotificationPhotoTask on the main thread. That task later calls showNotification, which ensures
 * the "default" channel, builds the notification and posts it. Because notificationId lives on the
 * command instance, onNewToken must set it before the postNotification call that reads it.
 */
package com.galvibex.android.app.firebase.model

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.NotificationIDUtils
import java.util.Calendar

abstract class NotificationCommand : FirebaseCommand {

    /**
     * Copied into every posted intent as the "notification_id" extra. The message service sets it
     * through onNewToken with the payload's "notification_id" just before process runs.
     */
    @JvmField
    var notificationId: String? = null

    /**
     * Only stores the argument; it is final, so subclasses cannot change where postNotification
     * gets the value.
     */
    final override fun onNewToken(newToken: String?) {
        this.notificationId = newToken
    }

    fun postNotification(context: MyFirebaseMessageService, title: String?, subtitle: String, previewPhotoUrl: String?, photoType: UsedPhoto, intent: Intent, vararg options: PendingIntent) {
        // Only the first extra PendingIntent is used, as the delete intent that fires when the
        // user dismisses the notification; any further ones are ignored.
        val dismissIntent: PendingIntent? = if (options.isNotEmpty()) options[0] else null

        intent.putExtra("notification_id", notificationId)
        // Posting to the main looper lets the task start a Picasso load, which must be requested
        // from the main thread; onMessageReceived calls this from a background thread.
        Handler(Looper.getMainLooper()).post(NotificationPhotoTask(photoType, previewPhotoUrl, this, context, intent, title, subtitle, dismissIntent))
    }

    enum class UsedPhoto {
        NO_PHOTO,
        AVATAR,
        GAME
    }

    companion object {

        @JvmStatic
        fun showNotification(context: Context, intent: Intent, title: String?, subtitle: String, bitmap: Bitmap?, dismissIntent: PendingIntent?) {
            createDefaultChannel(context)
            val notification = buildNotification(context, intent, title, subtitle, bitmap, dismissIntent)
            getManager(context).notify(NotificationIDUtils.notificationId, notification)
        }

        /**
         * Creating a channel that already exists only updates its name and description, so doing
         * it on every post is harmless. The id "default" must match the one the builders use.
         */
        @JvmStatic
        fun createDefaultChannel(context: Context) {
            val channel = NotificationChannel("default", "noti_channel_default", NotificationManager.IMPORTANCE_DEFAULT)
            channel.lightColor = Color.GREEN
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            getManager(context).createNotificationChannel(channel)
        }

        fun buildNotification(context: Context?, intent: Intent, title: String?, subtitle: String?, bitmap: Bitmap?, dismissIntent: PendingIntent?): Notification {
            val builder = Notification.Builder(context, "default")

            // An absent extra reads as -1, so a missing, zero or negative "notification_duration"
            // means no timeout; 60000 would remove the notification after 60 seconds.
            val timeOut = intent.getLongExtra("notification_duration", -1)
            if (timeOut > 0) {
                builder.setTimeoutAfter(timeOut)
            }

            // Auto-cancel removes the notification when it is tapped, and the tap launches the
            // given intent through an immutable activity PendingIntent.
            builder.setSmallIcon(R.drawable.ic_notification)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .setContentTitle(title)
                    .setStyle(Notification.BigTextStyle().bigText(subtitle))
                    .setContentText(subtitle)
                    .setLargeIcon(bitmap)
                    .setAutoCancel(true)
                    .setLights(Color.GREEN, 0, 1)
                    .setContentIntent(PendingIntent.getActivity(context, NotificationIDUtils.notificationId, intent, PendingIntent.FLAG_IMMUTABLE))

            if (dismissIntent != null) {
                builder.setDeleteIntent(dismissIntent)
            }

            return builder.build()
        }


        /**
         * cancelAll removes every notification this app has posted, not only the ones built here.
         */
        fun clearNotificationDot(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }

        @JvmStatic
        fun getManager(context: Context): NotificationManager {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        @JvmStatic
        fun makeHomeActivity(context: Context?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            // If a HomeActivity is already in the task, the activities above it are cleared and
            // that instance receives the intent through onNewIntent instead of a new instance
            // being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            return intent
        }

        fun makeMyProfileIntent(context: Context?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            // Carries "extra_move_to_profile" = true and, unlike makeHomeActivity, adds no launch
            // flags.
            intent.putExtra("extra_move_to_profile", true)

            return intent
        }
    }
}
