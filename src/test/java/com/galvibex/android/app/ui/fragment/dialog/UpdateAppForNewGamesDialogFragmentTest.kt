/*
 * Checks both buttons of the app-update dialog on a bare host activity. The update button must
 * start a view intent for the app's market listing, and the later button must remove the dialog
 * and finish the activity that hosts it. Before each click the dialog is looked up again by its
 * tag, after the main looper has run the pending fragment work.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateAppForNewGamesDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 49: "update" opens the app's store listing; "later" closes the dialog with the screen that showed it
    @Test
    fun updateOpensTheStoreListingAndLaterClosesTheScreen() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val tag = UpdateAppForNewGamesDialogFragment.TAG
        UpdateAppForNewGamesDialogFragment().show(fm, tag)
        // show() only queues a fragment transaction; idling the main looper commits it, so
        // findFragmentByTag and requireView can succeed.
        shadowOf(Looper.getMainLooper()).idle()

        fm.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.updateBtn).performClick()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // returns the intent that the click started.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The expected URI is built from the running package name, so it holds under any
        // application id.
        assertEquals("market://details?id=" + activity.packageName, store.dataString)

        fm.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.laterBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag(tag))
        // The later click also finishes the host activity, on top of dismissing the dialog.
        assertTrue(activity.isFinishing)
    }
}
