package com.galvibex.android.app.receiver

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationWorkersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun run(worker: Class<out ListenableWorker>): List<Notification> {
        val request = OneTimeWorkRequest.from(worker)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        StandInBackend.awaitMain { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        return shadowOf(manager).allNotifications
    }

    private fun Notification.opensHome() =
        HomeActivity::class.java.name == shadowOf(contentIntent).savedIntent.component!!.className

    // Job 108: the end of a session announces the new daily challenge
    @Test
    fun sessionOverAnnouncesTheNewDailyChallenge() {
        PrefsUtils.putBooleanPref("all_mission_done", true)

        val notification = run(SessionIsOverNotificationWorker::class.java).single()

        assertEquals(app.getString(R.string.text_new_daily_challenge), notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.opensHome())
    }

    @Test
    fun streakWorkersPostOnlyOnTheirDay() {
        PrefsUtils.putIntPref(3, "actual_streak")
        assertTrue(run(StreakFiveDayNotificationWorker::class.java).isEmpty())

        val notification = run(StreakThreeDayNotificationWorker::class.java).single()

        assertEquals(app.getString(R.string.text_come_3_more_days_to_unlock_whee_of_cash),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(notification.opensHome())
    }

    @Test
    fun nothingIsPostedWithoutThePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PrefsUtils.putIntPref(5, "actual_streak")

        assertTrue(run(StreakFiveDayNotificationWorker::class.java).isEmpty())
    }
}
