/*
 * Follows the quest tester from the profile's missions button: the click's started intent is
 * checked and then used to build QuestTesterActivity, whose QuestTesterFragment's view model is
 * awaited until its missions load. A tap on the first row must start NewGameActivity with that
 * mission's game as the extra_game parcelable. A saved gameplay then accomplishes one quest, and a
 * reload drops that mission from the list.
 */
package com.galvibex.android.app.viewModel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.QuestTesterActivity
import com.galvibex.android.app.ui.fragment.QuestTesterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestTesterViewModelTest : HomeTest() {

    // Job 17: the profile's missions button opens the quest tester, which lists the active
    // missions, each with its game and quest; an accomplished quest leaves the list
    @Test
    fun activeMissionsListTheQuestsLeft() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val profile = PlayTab.openProfile(host)
        profile.binding.gameMissionBtn.performClick()
        val started = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(QuestTesterActivity::class.java.name, started.component!!.className)

        val tester = Robolectric.buildActivity(QuestTesterActivity::class.java, started).setup().get()
        lateinit var model: QuestTesterViewModel
        StandInBackend.awaitMain {
            // The fragment may not be attached at once, so each poll looks it up again and stores
            // its view model before reading missions.
            tester.supportFragmentManager.fragments.filterIsInstance<QuestTesterFragment>().firstOrNull()?.also { model = it.viewModel } != null &&
                model.missions.value != null
        }
        assertEquals(listOf("Tropical Crush", "Bubble Pop", "Solitaire"), model.missions.value!!.map { it.game!!.name })
        // the loader is gone once the missions are in
        assertEquals(View.GONE, tester.findViewById<View>(R.id.loadingView).visibility)
        // a tapped mission opens its game (the list is laid out as Prizes.kt does)
        val list = tester.findViewById<RecyclerView>(R.id.list)
        // Measured and laid out by hand so the adapter binds rows and position 0 has a view holder
        // to click; 1080 by 4000 pixels gives the rows room.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val game = shadowOf(tester).nextStartedActivity
        assertEquals(NewGameActivity::class.java.name, game.component!!.className)
        assertEquals("Tropical Crush", game.getParcelableExtra<NewGame>("extra_game")!!.name)

        // This gameplay accomplishes the first mission's quest, which the expected list below no
        // longer holds.
        host.apiService.saveGameplay(SaveGameplayRpcRequest(1, 10, 30, null, null, null, null, null)).blockingFirst()
        // Cleared so the wait below ends only on the reloaded list, not the one already held.
        model.missions.value = null
        model.loadData()
        StandInBackend.awaitMain { model.missions.value != null }
        assertEquals(listOf("Bubble Pop", "Solitaire"), model.missions.value!!.map { it.game!!.name })
    }
}
