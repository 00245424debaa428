package com.galvibex.android.app.helper

import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.dialog.OutOfLivesDialogFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * An extra life for a rewarded ad, from Home's Play tab. In a class of its own: the ad helper sends
 * its actions with the session of the process's first player, who has to be the one out of lives.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraLifeAdTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            StandInBackend.start()
            System.setProperty("standin.startLives", "0")
        }
    }

    // Jobs 48 and 91: out of lives, Play on Home's Play tab opens "out of lives" with the time until
    // the next life, whose Play shows an ad: the server gives the extra life and the Play tab has it
    @Test
    fun outOfLivesPlayShowsTheAdForAnExtraLife() {
        val home = homeWithAdReady("life-seeker")
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { play.viewModel.lives != null && !play.viewModel.loading }

        play.binding.playBtn.performClick()
        var dialog: OutOfLivesDialogFragment? = null
        StandInBackend.awaitMain {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<OutOfLivesDialogFragment>().firstOrNull()
            dialog?.view != null && ComposeNodes.texts(dialog!!.binding.composeView).isNotEmpty()
        }
        // The dialog counts down to the next life (lives refill one by one)
        assertTrue(ComposeNodes.texts(dialog!!.binding.composeView).any { Regex("\\d+m").matches(it) })
        StandInBackend.awaitMain { ComposeNodes.click(dialog!!.binding.composeView, home.getString(R.string.text_play).uppercase()) }
        StandInBackend.closeAd()

        StandInBackend.awaitMain { "rewarded:view_to_get_extra_life:no-lives" in StandInServer.savedAdActions() && !dialog!!.isAdded }
        // The tab reloads on the reward, a load that may reach the server before the ad's action;
        // the life shows at the latest when the user comes back to Home.
        PlayTab.leaveAndReturn(home)
        StandInBackend.awaitMain { play.viewModel.lives?.numberOfLives == 1 }
    }
}
