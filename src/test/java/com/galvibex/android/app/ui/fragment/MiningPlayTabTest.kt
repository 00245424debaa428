package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.mining.Mining.Companion.State
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomUpgradeBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Mining from Home's Play tab: the village (job 70), its detail sheet (71) and the mining list (72). */
@RunWith(RobolectricTestRunner::class)
class MiningPlayTabTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var play: PlayFragment

    /** A guest at level 5, past mining's onboarding step, on Home's Play tab. */
    @Before
    fun openPlayTab() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        System.setProperty("standin.startLevel", "5")
        StandInBackend.registerGuest(host.apiService)
        System.clearProperty("standin.startLevel")
        play = PlayTab.open(host)
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    /**
     * The Play tab records the user's mission step at the end of its first load, and asks for the
     * mining from the next one: the user comes back to Home.
     */
    private fun awaitVillage() {
        PlayTab.leaveAndReturn(play.requireActivity() as HomeActivity)
        StandInBackend.awaitMain(30_000) {
            play.binding.miningComposeView.visibility == View.VISIBLE && play.viewModel.mainMining?.miningUser != null
        }
    }

    @Test
    fun theVillageOpensItsSheetWhoseButtonOpensTheUpgrades() {
        awaitVillage()
        assertEquals(play.getString(R.string.text_mining), play.binding.miningText.text.toString())
        assertEquals(View.GONE, play.binding.nestedScrollView.visibility)
        play.binding.villageBackground.performClick()
        val sheet = PlayTab.awaitShown<MiningCustomBottomSheetFragment>(play) { it.binding.contentLayout.visibility == View.VISIBLE }
        assertEquals(State.DURING_MINING_SESSION, sheet.viewModel.mining.state)

        sheet.binding.actionButton.performClick()
        PlayTab.awaitShown<MiningCustomUpgradeBottomSheetFragment>(play)
    }

    @Test
    fun theMiningButtonListsTheEventsUntilClosed() {
        awaitVillage()
        play.binding.miningBtn.performClick()
        val list = PlayTab.awaitShown<MiningListBottomSheetFragment>(play) { it.viewModel.miningEvents.isNotEmpty() }
        assertEquals(play.viewModel.mainMining!!.id, list.viewModel.miningEvents[0].id)

        list.dismiss()
        StandInBackend.awaitMain { list.dismissCallback == null }
    }
}
