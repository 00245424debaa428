/*
 * Tests the lost-guest-account warning on a bare host. One callback instance is reused for two
 * showings, so its counter records how many of them asked to continue loading the profile. Close
 * is tried first and must leave the count at 0; register must then raise it to exactly 1.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Looper
import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LostGuestAccountProgressDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 18: close only dismisses the warning; register dismisses it and goes on loading the profile
    @Test
    fun registerGoesOnAndCloseOnlyDismisses() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // A counter rather than a flag, so a duplicate call on register would show as 2 and fail
        // the check.
        var continued = 0
        val callback = object : LostGuestAccountProgressDialogFragment.Callback {
            override fun continueLoadingProfile() {
                continued++
            }
        }
        val fm = activity.supportFragmentManager
        val tag = LostGuestAccountProgressDialogFragment.TAG

        LostGuestAccountProgressDialogFragment.newInstance(callback).show(fm, tag)
        // Commits the show transaction so the tag lookup finds the fragment and its view.
        shadowOf(Looper.getMainLooper()).idle()
        fm.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.closeBtn).performClick()
        // Commits the dismissal before checking that the tag no longer resolves.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag(tag))
        assertEquals(0, continued)

        // A fresh instance under the same tag; the first one has already been removed, so the
        // lookup cannot return a stale fragment.
        LostGuestAccountProgressDialogFragment.newInstance(callback).show(fm, tag)
        shadowOf(Looper.getMainLooper()).idle()
        fm.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.registerBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag(tag))
        assertEquals(1, continued)
    }
}
