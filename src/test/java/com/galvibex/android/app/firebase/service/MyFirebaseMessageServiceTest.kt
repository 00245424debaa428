/*
 * Feeds hand-built RemoteMessage data maps to MyFirebaseMessageService.onMessageReceived and
 * checks the notification it posts: its title or text, any preference it stores, and the
 * HomeActivity intent behind a tap. deliver waits for exactly one posted notification and returns
 * it together with the intent saved in its PendingIntent. message builds the data shape most of
 * the tests use. Posted notifications accumulate in the shadow NotificationManager, so a test that
 * delivers more than once has to cancel them between rounds.
 */
package com.galvibex.android.app.firebase.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.galvibex.android.app.R
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.ProfileBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessageServiceTest : HomeTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(MyFirebaseMessageService::class.java).create().get()

    private fun deliver(data: Map<String, String>): Pair<Notification, Intent> {
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(data).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The block both advances the main looper's clock and checks, so each poll moves the
        // delayed work forward.
        StandInBackend.awaitMain {
            // Picasso hands its results over in delayed batches: let the clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(manager).allNotifications.isNotEmpty()
        }
        val notification = shadowOf(manager).allNotifications.single()
        // savedIntent is the Intent the PendingIntent was built from, so the test can read its
        // component and extras without sending it.
        return notification to shadowOf(notification.contentIntent).savedIntent
    }

    /**
     * Data values are strings, so notificationMessage carries its title and body as a JSON string.
     * notification_id is "n-" plus the id: "contestToday" gives "n-contestToday", as checked
     * below.
     */
    private fun message(id: String, title: String, body: String) =
        mapOf("id" to id, "notification_id" to "n-$id", "notificationMessage" to """{"title":"$title","body":"$body"}""")

    // Job 106: each message opens Home with its notification id
    @Test
    fun contestMessageSetsTheContestFlag() {
        val (notification, intent) = deliver(message("contestToday", "Contest", "Ends today"))

        assertEquals("Ends today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The default false means this passes only if the service stored true.
        assertTrue(PrefsUtils.getBooleanPref("key_last_contest_ends_in", false))
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertEquals("n-contestToday", intent.getStringExtra("notification_id"))
    }

    @Test
    fun titleBodyMessagesShowTheirTexts() {
        // Because deliver calls single(), a notification left over from the first round would fail
        // the second; cancelAll clears it.
        for ((id, title) in listOf("withdrawPaid" to "Paid", "lottoDraw" to "Lotto")) {
            val (notification, intent) = deliver(message(id, title, "body"))
            assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE))
            assertFalse(intent.hasExtra("extra_move_to_profile"))
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
    }

    // Job 106: referral messages open the profile
    @Test
    fun referralRegistrationOpensTheProfile() {
        PlayTab.guestAtLevel(null)
        val (_, intent) = deliver(message("newReferralRegistration", "Friend joined", "Welcome"))

        // The tap opens Home with the user's profile over it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(intent)).also { PlayTab.opened += it }.setup().get()
        // The profile sheet appears only if Home acts on the extras of the tapped intent.
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.any { it is ProfileBottomSheetFragment } }
    }

    @Test
    fun referralRegistrationsNameTheTickets() {
        // This message has no notificationMessage; its text comes from a string resource formatted
        // with totalTicketsReward, and the expected text is built the same way.
        val (notification, _) = deliver(mapOf("id" to "newReferralRegistrations", "totalTicketsReward" to "250"))

        assertEquals(app.getString(R.string.text_new_signups_with_your_links_tickets, "250"),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun messageWithoutTitleIsDropped() {
        // The data has a body but no title.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm")
            .setData(mapOf("id" to "comeback3Days", "notificationMessage" to """{"body":"b"}""")).build())
        // Runs any posted work first, so a late notification would already be there when the empty
        // check runs.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
