/*
 * Base for notification workers: subclasses implement doWork and call the shared
 * buildNotification, which returns an auto-cancelling notification on the default channel that
 * opens the given intent when tapped. It stamps the current time and takes a PendingIntent request
 * code from the shared counter in NotificationIDUtils. Category names are held as fields for
 * subclasses to pass in.
 */
package com.galvibex.android.app.receiver

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.model.NotificationCommand
import com.galvibex.android.app.utility.NotificationIDUtils
import java.util.Calendar

abstract class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        /**
         * A null context throws at the !! before anything is built.
         */
        @JvmStatic
        fun buildNotification(context: Context?, intent: Intent?, title: String?, subtitle: String?, type: String, message: Int, category: String): Notification {
            // Builder with a channel ID needs API 26+; without a "default" channel the
            // notification isn't shown there, so it is created first (no push may have made it).
            NotificationCommand.createDefaultChannel(context!!)
            val builder = Notification.Builder(context, "default")
            // A new request code per call keeps each notification's PendingIntent distinct instead
            // of one updated in place; FLAG_IMMUTABLE is required from API 31.
            builder.setSmallIcon(R.drawable.ic_notification)
                .setWhen(Calendar.getInstance().timeInMillis)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setLights(Color.GREEN, 0, 1)
                .setContentIntent(PendingIntent.getActivity(context, NotificationIDUtils.notificationIdCounter.incrementAndGet(), intent, PendingIntent.FLAG_IMMUTABLE))
            return builder.build()
        }
    }

    @JvmField
    val sessionActivityCategory = "Session Activity"
    @JvmField
    val streakCategory = "Streak"
}
