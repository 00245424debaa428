/*
 * Tests the app's notification workers under Robolectric. Before each test the app is given the
 * notification permission and a test WorkManager whose work runs on the thread that enqueues it. A
 * test sets the prefs a worker reads, runs the worker through run(), then inspects what reached
 * the shadow NotificationManager. One test instead opens Home and drives the process lifecycle by
 * hand, so the app schedules its own reminders.
 */
package com.galvibex.android.app.receiver

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationWorkersTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its shadow collects every notification posted during the test, so assertions read it rather
     * than the status bar.
     */
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun allowNotifications() {
        // Without this grant the workers post nothing; nothingIsPostedWithoutThePermission takes
        // it back after this runs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With SynchronousExecutor, enqueued work runs at once on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    /**
     * Enqueues one request for the worker, waits until its WorkInfo reaches a finished state
     * (succeeded, failed or cancelled), then returns every notification posted so far in the test,
     * including any from earlier run() calls in the same test.
     */
    private fun run(worker: Class<out ListenableWorker>): List<Notification> {
        val request = OneTimeWorkRequest.from(worker)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // get() may return null while the id is unknown; the safe calls keep the wait going
        // instead of failing.
        StandInBackend.awaitMain { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        return shadowOf(manager).allNotifications
    }

    /**
     * Compares the class of the activity the tap would start with Home; the !! fails the test if
     * the saved intent names no component.
     */
    private fun Notification.opensHome() =
        HomeActivity::class.java.name == shadowOf(contentIntent).savedIntent.component!!.className

    // Job 108: the end of a session announces the new daily challenge
    @Test
    fun sessionOverAnnouncesTheNewDailyChallenge() {
        PrefsUtils.putBooleanPref("all_mission_done", true)

        // single() fails on zero notifications as well as on more than one.
        val notification = run(SessionIsOverNotificationWorker::class.java).single()

        assertEquals(app.getString(R.string.text_new_daily_challenge), notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.opensHome())
        // Android shows no notification whose channel was never created (no push has come yet)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
    }

    // Job 108: leaving the app from Home sets the reminders for a day later; the new daily
    // challenge is announced when that day comes, and opens Home
    @Test
    fun leavingTheAppSchedulesTheReminders() {
        // The same pref as in the previous test, so the session-over reminder is expected to carry
        // the daily challenge title.
        PrefsUtils.putBooleanPref("all_mission_done", true)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        PlayTab.home(host)
        // The process lifecycle is not driven under Robolectric: the app comes to the front, then goes to the background.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Setting RESUMED and then CREATED makes the registry pass through the in-between states,
        // firing start and resume, then pause and stop, to the app's observers, as a real trip to
        // the front and back would.
        process.currentState = Lifecycle.State.RESUMED
        process.currentState = Lifecycle.State.CREATED

        val workManager = WorkManager.getInstance(app)
        // Each reminder is unique work named after its worker class; single() demands exactly one
        // entry per name.
        val reminders = listOf(SessionIsOverNotificationWorker::class.java, StreakThreeDayNotificationWorker::class.java,
            StreakFiveDayNotificationWorker::class.java).map { workManager.getWorkInfosForUniqueWork(it.simpleName).get().single() }
        // All three are only scheduled: their initial delay keeps them from running, so nothing
        // has been posted yet.
        assertTrue(reminders.all { it.state == WorkInfo.State.ENQUEUED })
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        // Marks only the session-over reminder's delay as met; with the synchronous executor it
        // runs before this call returns, while the streak reminders stay enqueued.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reminders[0].id)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.text_new_daily_challenge), notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.opensHome())
    }

    @Test
    fun streakWorkersPostOnlyOnTheirDay() {
        // putIntPref takes the value first and the key second: the streak is set to 3.
        PrefsUtils.putIntPref(3, "actual_streak")
        // At a streak of 3 the five-day worker posts nothing; since run() returns every
        // notification so far, this empty result also lets the next single() see only the
        // three-day one.
        assertTrue(run(StreakFiveDayNotificationWorker::class.java).isEmpty())

        val notification = run(StreakThreeDayNotificationWorker::class.java).single()

        assertEquals(app.getString(R.string.text_come_3_more_days_to_unlock_whee_of_cash),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(notification.opensHome())
    }

    @Test
    fun nothingIsPostedWithoutThePermission() {
        // Denied after @Before granted it; the streak is set to the five-day worker's day, so the
        // permission is what the empty result turns on.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PrefsUtils.putIntPref(5, "actual_streak")

        assertTrue(run(StreakFiveDayNotificationWorker::class.java).isEmpty())
    }
}
