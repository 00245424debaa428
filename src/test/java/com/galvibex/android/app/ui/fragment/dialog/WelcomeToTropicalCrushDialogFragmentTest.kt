/*
 * Shows the welcome dialog over Home for a registered guest and follows its reward box to the end.
 * The ticket count shown comes from the stored pref. The collect button appears only after a
 * delay, the play button replaces it once the tickets are claimed, and tapping play dismisses the
 * dialog and calls the Callback that was given to newInstance.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Welcome to the bundled match-3 game (job 50): the reward box shows the user's tickets. */
@RunWith(RobolectricTestRunner::class)
class WelcomeToTropicalCrushDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theRewardBoxShowsTheTicketsAndCollectClaimsThem() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // Registers a guest through the host's apiService before Home is built from an intent on
        // that host.
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        // The count written here, after Home is set up and before the dialog is shown, is the "25"
        // the reward box must display.
        PrefsUtils.putIntPref(25, "pref_user_tickets")

        var told = false
        // The anonymous Callback only records whether dismissedWelcomeDialog was called; the flag
        // is checked after play has closed the dialog.
        val dialog = WelcomeToTropicalCrushDialogFragment.newInstance(object : WelcomeToTropicalCrushDialogFragment.Callback {
            override fun dismissedWelcomeDialog() { told = true }
        })
        dialog.show(home.supportFragmentManager, WelcomeToTropicalCrushDialogFragment.TAG)
        // Waits until the dialog has a view, because binding is read right after this.
        StandInBackend.awaitMain { dialog.view != null }

        val box = dialog.binding.rewardBox
        assertEquals("25", box.findViewById<TextView>(R.id.ticketsText).text.toString())
        // and no other box stands with placeholder words
        assertTrue(ArrayList<View>().also { dialog.view!!.findViewsWithText(it, "Tickets text", View.FIND_VIEWS_WITH_TEXT) }.none { it.isShown })
        // The collect button shows after half a second (no button before) and claims the tickets:
        // the play button takes its place and closes the dialog.
        listOf(dialog.binding.collectTicketsBtn, dialog.binding.letsPlayBtn).forEach { assertEquals(View.GONE, it.visibility) }
        // Both buttons were GONE just before; this waits for the delayed collect button to become
        // visible.
        StandInBackend.awaitMain { dialog.binding.collectTicketsBtn.visibility == View.VISIBLE }
        // on the screen, clear of the title
        val collect = Rect().also { assertTrue(dialog.binding.collectTicketsBtn.getGlobalVisibleRect(it)) }
        // Both getGlobalVisibleRect calls must return true, so both views are at least partly on
        // screen, and intersects must be false, so their areas do not overlap.
        assertFalse(Rect.intersects(collect, Rect().also { assertTrue(dialog.binding.dialogTitle.getGlobalVisibleRect(it)) }))
        dialog.binding.collectTicketsBtn.performClick()
        StandInBackend.awaitMain { dialog.binding.letsPlayBtn.visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.binding.collectTicketsBtn.visibility)
        dialog.binding.letsPlayBtn.performClick()
        // isAdded turns false once the dismissal has removed the fragment.
        StandInBackend.awaitMain { !dialog.isAdded }
        assertTrue(told)
    }
}
