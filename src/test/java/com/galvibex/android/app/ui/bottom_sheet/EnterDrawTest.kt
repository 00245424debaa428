package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import android.widget.EditText
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.DrawsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Picking the tickets to put into a draw (job 64): the count starts at the entry fee, the buttons
 * add to it up to the player's balance, and submit hands the count to the draw sheet.
 */
@RunWith(RobolectricTestRunner::class)
class EnterDrawTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theTicketsAreCappedAtTheBalance() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val draws = DrawsViewModel()
        var loaded = false
        draws.loadDraws(object : DrawsViewModel.Callback {
            override fun loaded() { loaded = true }
        })
        StandInBackend.awaitMain { loaded }

        // The sheet reads the balance when it is made.
        PrefsUtils.putIntPref(12, "pref_user_tickets")
        var entered = -1
        val sheet = EnterDrawBottomSheetFragment.newInstance(draws.draws.first { !it.isLocked }, object : EnterDrawBottomSheetFragment.Callback {
            override fun enterLotto(tokensCount: Int) { entered = tokensCount }
        })
        sheet.show(host.supportFragmentManager, null)
        StandInBackend.awaitMain { sheet.view != null }
        val view = sheet.requireView()
        val input = view.findViewById<EditText>(R.id.editText)
        assertEquals("1", input.text.toString())

        view.findViewById<View>(R.id.button3).performClick()
        assertEquals("11", input.text.toString())
        view.findViewById<View>(R.id.button2).performClick()
        assertEquals("12", input.text.toString())
        assertFalse(view.findViewById<View>(R.id.button1).isEnabled)

        view.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals(12, entered)
    }
}
