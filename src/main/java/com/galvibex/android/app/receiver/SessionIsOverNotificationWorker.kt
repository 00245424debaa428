/*
 * Worker that, when notifications are allowed, posts a new-missions notification chosen by two
 * preference flags, with one of two subtitles picked at random. The all-missions flag wins over
 * the partial one; with neither set nothing is posted. Every path returns success, so the run is
 * never retried.
 */
package com.galvibex.android.app.receiver

import android.app.Notification
import android.content.Context
import androidx.work.WorkerParameters
import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.model.NotificationCommand
import com.galvibex.android.app.utility.NotificationIDUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import java.util.Random

class SessionIsOverNotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : NotificationWorker(context, workerParams) {

    companion object {}

    override fun doWork(): Result {
        // nothing to show unless notifications are allowed
        if (!Utility.hasNotificationPermission(applicationContext)) {
            return Result.success()
        }
        val intent = NotificationCommand.makeHomeActivity(applicationContext)
        // nextInt(2) yields 0 or 1: 0 picks the first subtitle, and randomInt + 1 passes 1 or 2 as
        // message.
        val randomInt = Random().nextInt(2)
        // Checked first, so when both flags are true only this notification is posted.
        if (PrefsUtils.getBooleanPref("all_mission_done", false)) {
            val title = applicationContext.getString(R.string.text_new_daily_challenge)
            val subtitle = if (randomInt == 0) applicationContext.getString(R.string.text_another_daily_challenge_arrived) else applicationContext.getString(R.string.text_complete_the_new_set_of_missions_now)
            val builder: Notification =
                buildNotification(
                    applicationContext,
                    intent,
                    title,
                    subtitle,
                    "new missions - all done trigger",
                    randomInt + 1,
                    sessionActivityCategory
                )
            // buildNotification already took one counter value, so each post uses two; with the
            // counter at 5, the request code is 6 and the ID is 7, a fresh ID rather than a
            // replaced notification.
            NotificationCommand.getManager(applicationContext).notify(NotificationIDUtils.notificationIdCounter.incrementAndGet(), builder)
        } else if (PrefsUtils.getBooleanPref("mission_done", false)) {
            val title2 = applicationContext.getString(R.string.text_new_daily_challenge)
            val subtitle2 = if (randomInt == 0) applicationContext.getString(R.string.text_new_daily_challenge_is_ready) else applicationContext.getString(R.string.text_get_tickets_with_a_new_set_of_missions)
            val builder2: Notification =
                buildNotification(
                    applicationContext,
                    intent,
                    title2,
                    subtitle2,
                    "new missions - up to 2 done trigger",
                    randomInt + 1,
                    sessionActivityCategory
                )
            NotificationCommand.getManager(applicationContext).notify(NotificationIDUtils.notificationIdCounter.incrementAndGet(), builder2)
        }
        return Result.success()
    }
}
