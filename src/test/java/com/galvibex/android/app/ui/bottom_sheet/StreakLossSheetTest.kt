/*
 * Opens the streak-loss sheet with a callback that records each call in a list, then dismisses the
 * sheet directly. The list must equal ["lost"]: onDismiss ran exactly once and onKeepStreak never
 * ran.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.Looper
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreakLossSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // The streak-loss sheet offered when a game with a streak closes: closing it without keeping
    // the streak reports the streak lost, once
    @Test
    fun closingTheSheetReportsTheStreakLostOnce() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val outcomes = mutableListOf<String>()

        StreakLossBottomSheetFragment.show(activity, object : StreakLossBottomSheetFragment.Callback {
            override fun onDismiss() {
                outcomes += "lost"
            }

            override fun onKeepStreak() {
                outcomes += "kept"
            }
        })
        // Runs pending main-looper work, so the sheet's fragment is added before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<StreakLossBottomSheetFragment>().single()
        sheet.dismiss()
        // Lets the callbacks queued by the dismissal run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("lost"), outcomes)
    }
}
