package com.galvibex.android.app.ui.bottom_sheet

import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.UserBalanceActionBar
import com.galvibex.android.app.viewModel.MissionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Missions (job 34): the sheet lists the quest set with its progress; once every quest is done,
 * a new set is unlocked for gems.
 */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theQuestsListAndAFinishedSetIsRenewedForGems() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val sheet = MissionsBottomSheetFragment.newInstance()
        sheet.show(host.supportFragmentManager, MissionsBottomSheetFragment.TAG)
        StandInBackend.awaitMain { sheet.view != null }
        val viewModel = ViewModelProvider(sheet)[MissionsViewModel::class.java]
        StandInBackend.awaitMain { viewModel.quests.size == 3 }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvContent)
        // Title, space, the set's progress, space, and each quest with its space.
        assertEquals(10, list.adapter!!.itemCount)
        // Scrolled to, each quest's row shows whole in the sheet, its card and play button (each opens the quest) with a size
        listOf(4, 6, 8).forEach { at -> list.scrollToPosition(at); StandInBackend.idle(100)
            list.findViewHolderForAdapterPosition(at)!!.itemView.let { PlayTab.assertWhole(it); PlayTab.assertSized(it.findViewById(R.id.card), it.findViewById(R.id.imgPlay)) } }
        assertFalse(viewModel.extraQuestsAvailable)

        // Each quest is a score to reach in its game.
        viewModel.quests.forEach {
            host.apiService.saveGameplay(SaveGameplayRpcRequest(it.game!!.id, it.goal!!.score, 30, null, null, null, null, null)).blockingFirst()
        }
        viewModel.getQuests()
        StandInBackend.awaitMain { viewModel.extraQuestsAvailable }
        assertTrue(viewModel.quests.all { it.isAccomplished })
        // The quests paid their tickets and the finished set the reward the sheet shows for it.
        assertEquals(100 + viewModel.quests.sumOf { it.ticketReward } + viewModel.ticketReward, PrefsUtils.getIntPref("pref_user_tickets"))
        // and each balance bar of the sheet (sheetView, bottomNavigationView) shows them
        (sheet.requireView() as ViewGroup).descendants.filterIsInstance<UserBalanceActionBar>()
            .forEach { assertEquals(Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_tickets", 0)), it.binding.tickets.text.toString()) }

        viewModel.buyExtraQuests()
        StandInBackend.awaitMain { !viewModel.extraQuestsAvailable && viewModel.quests.none { it.isAccomplished } }
    }
}
