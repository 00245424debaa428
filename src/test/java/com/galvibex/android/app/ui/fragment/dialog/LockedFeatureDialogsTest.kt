package com.galvibex.android.app.ui.fragment.dialog

import android.content.Intent
import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The locked tournament notice (job 83) and the wheel-of-cash explainer (job 79) over Home. */
@RunWith(RobolectricTestRunner::class)
class LockedFeatureDialogsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var home: HomeActivity

    @Before
    fun startHome() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
    }

    @Test
    fun lockedTournamentShowsTheUnlockLevelAndTheUsersLevel() {
        PrefsUtils.putIntPref(3, "pref_user_level")
        PrefsUtils.putIntPref(40, "pref_user_exp")
        val dialog = LockedTournamentDialogFragment.newInstance(UnlockLevel().apply { tournaments = 5 })
        dialog.show(home.supportFragmentManager, LockedTournamentDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }

        val root = dialog.requireView()
        assertEquals("3", root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.tvLevel).text.toString())
        assertEquals("4", root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.tvLevelNext).text.toString())
        assertEquals(home.getString(com.galvibex.android.app.R.string.text_your_level, 3),
            root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.tvYourLevel).text.toString())

        root.findViewById<View>(com.galvibex.android.app.R.id.btnOutside).performClick()
        StandInBackend.awaitMain { !dialog.isAdded }
    }

    @Test
    fun wheelOfCashInfoClosesFromItsCloseButton() {
        val dialog = WheelOfCashInfoDialogFragment.newInstance()
        dialog.show(home.supportFragmentManager, WheelOfCashInfoDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }

        dialog.binding.closeBtn.performClick()
        StandInBackend.awaitMain { !dialog.isAdded }
    }
}
