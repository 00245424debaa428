/*
 * Tests what a banned player sees. A player is signed up, the backend is told through the
 * standin.bannedUser property to answer that player as banned, and Home is opened for them. One
 * test follows Home's redirect to the banned screen and its support link; the other opens the
 * Withdraw tab and checks its banned banner. After each test Home is closed and the property
 * cleared, so later players are not banned.
 */
package com.galvibex.android.app.ui.activity

import android.view.View
import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.WithdrawFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountBannedTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @After
    fun closeHome() {
        PlayTab.closeAll()
        // Cleared after each test; if it stayed, the next test's backend answers would still name
        // this id as banned.
        System.clearProperty("standin.bannedUser")
    }

    /**
     * A signed-up player the stand-in server answers as banned, logged in as the splash leaves it,
     * and Home opened for it.
     */
    private fun bannedPlayerOpensHome(): Pair<Profile, HomeActivity> {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val player = StandInBackend.signUp(host.apiService, "banned-player")
        // Set only after sign-up, since the id is known only then, and before Home opens, so
        // Home's first requests are already answered as banned.
        System.setProperty("standin.bannedUser", player.id.toString())
        return player to PlayTab.home(host)
    }

    // Job 14: Home's first answers say the user is banned: the banned screen opens and names the account
    @Test
    fun bannedUserIsTakenFromHomeToTheBannedScreen() {
        val (player, home) = bannedPlayerOpensHome()

        // Once any activity has been started, that first intent is kept; the wait ends only when
        // that first one is the banned screen, so another screen opened before it would fail the
        // test by timeout.
        var intent = shadowOf(home).nextStartedActivity
        StandInBackend.awaitMain {
            intent = intent ?: shadowOf(home).nextStartedActivity
            intent?.component?.className == AccountBannedActivity::class.java.name
        }
        // Built with Home's intent, so the screen reads the account it names from that intent.
        val banned = Robolectric.buildActivity(AccountBannedActivity::class.java, intent).setup().get()
        assertEquals("User: @${player.nickName}", banned.findViewById<TextView>(R.id.username).text.toString())
        assertEquals("ID: @${player.id}", banned.findViewById<TextView>(R.id.id).text.toString())

        // Tapping the description starts a view of the support page.
        banned.findViewById<TextView>(R.id.description).performClick()
        assertEquals("http://wiki.app.example/community/support", shadowOf(banned).nextStartedActivity.dataString)
    }

    // Job 90: the Withdraw tab of a banned user shows the banned banner with only the button to support
    @Test
    fun withdrawTabOfBannedUserShowsTheBanner() {
        val (_, home) = bannedPlayerOpensHome()
        home.tabs.clickedOnTab(home.tabs.RAFFLES)
        home.tabs.clickedOnTab(home.tabs.WITHDRAW)

        lateinit var tab: WithdrawFragment
        // tab is assigned inside the loop; waiting for the withdrawals value means the fragment
        // has its data and has drawn the banner.
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().firstOrNull()
            if (shown != null) tab = shown
            shown?.viewModel?.withdrawals?.value != null
        }
        assertEquals(View.VISIBLE, tab.binding.amountText.visibility)
        // the banner's word over the title (bannedText, the binding's balanceText)
        assertEquals("Banned", tab.binding.balanceText.text.toString())
        assertEquals(home.getString(R.string.text_banned_user_withdraw_title), tab.binding.amountText.text.toString())
        assertEquals(View.VISIBLE, tab.binding.confirmButton.visibility)
        // The fee line is hidden, as the banner leaves only the support button.
        assertEquals(View.GONE, tab.binding.feeText.visibility)

        // On the banned banner the confirm button opens the support page instead of a withdrawal.
        tab.binding.confirmButton.performClick()
        assertEquals("https://wiki.example/community/support/", shadowOf(home).nextStartedActivity.dataString)
    }
}
