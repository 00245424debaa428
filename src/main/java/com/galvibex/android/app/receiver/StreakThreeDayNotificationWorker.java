/*
 * Posts a daily-streak notification from a WorkManager job when the stored streak count is exactly
 * three. doWork first checks notification permission, then reads the integer preference
 * "actual_streak". Only for a value of 3 does it build the notification with the shared
 * NotificationWorker builder and post it through the manager from NotificationCommand. Every path
 * returns success, so no outcome makes WorkManager retry the job.
 */
package com.galvibex.android.app.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.galvibex.android.app.R;
import com.galvibex.android.app.firebase.model.NotificationCommand;
import com.galvibex.android.app.utility.NotificationIDUtils;
import com.galvibex.android.app.utility.PrefsUtils;
import com.galvibex.android.app.utility.Utility;

/**
 * WorkManager
 * Shows the daily streak notification when the current streak is three days.
 */
public class StreakThreeDayNotificationWorker extends NotificationWorker {

	@SuppressWarnings("WeakerAccess")
	public StreakThreeDayNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public final ListenableWorker.Result doWork() {
		Context context = getApplicationContext();
		// Without notification permission nothing is read or posted, and the job still succeeds.
		if (Utility.INSTANCE.hasNotificationPermission(context)) {
			Intent intent = NotificationCommand.Companion.makeHomeActivity(context);
			int actualStreak = PrefsUtils.getIntPref("actual_streak");
			// Any other value, such as 2 or 4, skips posting; the five-day worker handles a value
			// of 5 in the same way.
			if (actualStreak == 3) {
				String title = context.getString(R.string.text_daily_streak);
				String message = context.getString(R.string.text_come_3_more_days_to_unlock_whee_of_cash);
				Notification notification = NotificationWorker.Companion.buildNotification(context, intent, title, message, "streak - 3 days", 1, streakCategory);
				// Each post takes the next value of the shared atomic counter, so this
				// notification gets an ID distinct from others drawn from it and does not replace
				// them.
				NotificationCommand.Companion.getManager(context).notify(NotificationIDUtils.notificationIdCounter.incrementAndGet(), notification);
			}
		}
		return ListenableWorker.Result.success();
	}

}
