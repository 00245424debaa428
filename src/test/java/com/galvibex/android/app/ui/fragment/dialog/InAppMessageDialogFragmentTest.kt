/*
 * Drives a modal Firebase in-app message through the display component that Home registers, with
 * no real campaign fetch. A guest is registered on a network host and Home is started from that
 * host. The registered display is then read out of the Firebase singleton by reflection and handed
 * a hand-built ModalMessage. The test waits on the main looper until Home's fragment manager holds
 * the app's in-app dialog with a view, then checks its texts and taps its button.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Firebase in-app messages (job 27): a modal campaign shows in the app's dialog and its button runs the campaign's action. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // A campaign arriving while Home is on screen shows in the app's dialog; its button opens the
    // section it names (the prizes tab)
    @Test
    fun theModalShowsItsTextsAndItsButtonOpensThePrizes() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        // setup() takes Home through create, start and resume, so the display component has been
        // registered by the time it returns.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        // the display component Home registered on resume, as the Firebase SDK keeps it
        val display = FirebaseInAppMessaging::class.java.getDeclaredField("displayComponent")
            .apply { isAccessible = true }.get(FirebaseInAppMessaging.getInstance()) as FirebaseInAppMessagingDisplay
        // Campaign id and name, title, body and a button labelled Open; the Action holds a button
        // but no URL, so the section to open is given only by the data map's "action" entry.
        val message = ModalMessage(CampaignMetadata("spring-1", "Spring"), Text("Spring prizes"), Text("See them now"),
            Action(Button(Text("Open"))), mapOf("action" to "openPrizeSection"))
        // The callbacks are not observed; the test judges the outcome only by the dialog that
        // appears.
        display.displayMessage(message, object : FirebaseInAppMessagingDisplayCallbacks {})
        // displayMessage can return before the dialog is added, so the wait covers both the
        // fragment and its view before the binding is read.
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.TAG)?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.TAG) as InAppMessageDialogFragment

        assertEquals("Spring prizes", dialog.binding.titleText.text.toString())
        assertEquals("See them now", dialog.binding.messageText.text.toString())
        assertEquals("Open", dialog.binding.actionButton.text.toString())

        dialog.binding.actionButton.performClick()
        // The tab is checked right after the click, before the dialog has gone, so the switch must
        // happen within the click; only the dismissal is awaited.
        assertTrue(home.tabs.binding!!.luckyGame.activatedTab)
        StandInBackend.awaitMain { !dialog.isAdded }
    }
}
