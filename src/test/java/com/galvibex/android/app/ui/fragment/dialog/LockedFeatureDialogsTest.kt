/*
 * Shows three small dialogs over a live Home for a registered guest and checks their texts, that
 * the key views do not overlap once laid out, and that each closes from its own control. Before
 * each test a fresh host registers a guest and opens Home, which the tests share through the
 * `home` field. PlayTab.closeAll runs after each test. The tournament dialog reads the level and
 * experience from prefs, so those prefs must be written before it is shown.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Looper
import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The locked tournament notice (job 83), the wheel-of-cash explainer (job 79) and the first-cash celebration (job 84) over Home. */
@RunWith(RobolectricTestRunner::class)
class LockedFeatureDialogsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /**
     * Set in startHome before every test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity

    @After
    fun closeHome() = PlayTab.closeAll()

    @Before
    fun startHome() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        home = PlayTab.home(host)
    }

    @Test
    fun lockedTournamentShowsTheUnlockLevelAndTheUsersLevel() {
        // putIntPref takes the value first and the key second, the reverse of getIntPref's
        // key-then-default order.
        PrefsUtils.putIntPref(3, "pref_user_level")
        PrefsUtils.putIntPref(40, "pref_user_exp")
        // The unlock level is 5, but the texts checked next are the user's level 3 and the level
        // after it, 4, not the unlock level.
        val dialog = LockedTournamentDialogFragment.newInstance(UnlockLevel().apply { tournaments = 5 })
        dialog.show(home.supportFragmentManager, LockedTournamentDialogFragment.TAG)
        // show() commits asynchronously, so the view is awaited before requireView() is called.
        PlayTab.waitUntil { dialog.view != null }

        val root = dialog.requireView()
        assertEquals("3", root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.tvLevel).text.toString())
        assertEquals("4", root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.tvLevelNext).text.toString())
        assertEquals(home.getString(com.galvibex.android.app.R.string.text_your_level, 3),
            root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.tvYourLevel).text.toString())
        // Laid out on the default screen, the title, the levels, the user's level and experience show clear of each other
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The spread operator passes the mapped views as the vararg; a null from findViewById
        // would reach assertApart as null.
        PlayTab.assertApart(*listOf(com.galvibex.android.app.R.id.viewDialogTitle, com.galvibex.android.app.R.id.tvLevel, com.galvibex.android.app.R.id.tvLevelNext,
            com.galvibex.android.app.R.id.tvYourLevel, com.galvibex.android.app.R.id.tvCurrentExp).map { root.findViewById<View>(it) }.toTypedArray())

        // The button named btnOutside is the one that closes the dialog; the wait confirms it is
        // removed from the fragment manager.
        root.findViewById<View>(com.galvibex.android.app.R.id.btnOutside).performClick()
        PlayTab.waitUntil { !dialog.isAdded }
    }

    @Test
    fun wheelOfCashInfoClosesFromItsCloseButton() {
        val dialog = WheelOfCashInfoDialogFragment.newInstance()
        dialog.show(home.supportFragmentManager, WheelOfCashInfoDialogFragment.TAG)
        // The binding is read only after the view exists; before onCreateView it would not be set
        // up.
        PlayTab.waitUntil { dialog.view != null }

        dialog.binding.closeBtn.performClick()
        PlayTab.waitUntil { !dialog.isAdded }
    }

    @Test
    fun firstCashTellsWhatIsLeftToCollectBeforeWithdrawing() {
        // The 10 USD withdrawal limit less the 2.50 won.
        val dialog = FirstCashDialogFragment.newInstance(250)
        dialog.show(home.supportFragmentManager, FirstCashDialogFragment.TAG)
        PlayTab.waitUntil { dialog.view != null }
        val root = dialog.requireView()
        // Amounts here are in cents: the dialog gets 250, and the title must carry
        // formatDollars(750), the remainder left to collect.
        assertEquals(home.getString(com.galvibex.android.app.R.string.text_collect_x_more_before_withdrawing, Utility.formatDollars(750)),
            root.findViewById<android.widget.TextView>(com.galvibex.android.app.R.id.title).text.toString())
        // the title, the amount won and Keep playing each in a place of their own
        PlayTab.assertApart(*listOf(com.galvibex.android.app.R.id.title, com.galvibex.android.app.R.id.description,
            com.galvibex.android.app.R.id.keepPlayingButton).map { root.findViewById<View>(it) }.toTypedArray())

        // Keep playing must dismiss the dialog; the wait fails the test if it never leaves.
        root.findViewById<View>(com.galvibex.android.app.R.id.keepPlayingButton).performClick()
        PlayTab.waitUntil { !dialog.isAdded }
    }
}
