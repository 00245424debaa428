package com.galvibex.android.app.ui.bottom_sheet

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiplierBottomSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 30: the ticket multiplier sheet loads the levels and tiers and lists each level with the experience it
    // starts at, its ticket multiplier and its ticket reward, and the level where the events unlock; the
    // player's own level (3, reached by finishing level 2's missions) shows the experience the player holds
    @Test
    fun multiplierSheetListsTheLevelsWithTheirMultipliers() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val api = host.apiService
        System.setProperty("standin.startLevel", "2")
        StandInBackend.registerGuest(api)
        System.clearProperty("standin.startLevel")
        val level = api.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()).blockingFirst().result!!
        for (mission in 1..3) {
            api.saveGameplay(SaveGameplayRpcRequest(level.game!!.id, 10 * mission, 30, null, null, null, null, mission)).blockingFirst()
        }
        // Logged in, as the Play tab that opens the sheet has its user
        Profile.setLoggedInUser(Profile(api.getUser(GetUserRpcRequest()).blockingFirst().result!!))
        MultiplierBottomSheetFragment.show(host)
        StandInBackend.awaitMain { host.supportFragmentManager.fragments.any { it is MultiplierBottomSheetFragment } }
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<MultiplierBottomSheetFragment>().single()
        StandInBackend.awaitMain { sheet.adapter.itemCount > 0 }
        // Laid out on the default screen, the list leaves the sheet's bar its place: the bar's cross shows, its word Back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(sheet.binding.header.binding.backBtnLayout.getGlobalVisibleRect(Rect()))
        assertEquals("Back", sheet.binding.header.binding.backBtn.text.toString())

        // the list the sheet shows once loaded is the one that holds the levels
        assertEquals(View.VISIBLE, sheet.binding.levelsList.visibility)
        assertEquals(5, sheet.binding.levelsList.adapter!!.itemCount)
        val row = sheet.adapter.onCreateViewHolder(sheet.binding.levelsList, 0)
        sheet.adapter.onBindViewHolder(row, 2)
        assertEquals("Level 3", row.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("250", row.itemView.findViewById<TextView>(R.id.xp).text.toString())
        assertEquals("Multiply 1.5", row.itemView.findViewById<TextView>(R.id.multiplier).text.toString())
        assertEquals("Get 30 tickets", row.itemView.findViewById<TextView>(R.id.ticketsReward).text.toString())
        // The player's row: the experience reached with level 2's three missions, level 3's 250 at least
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.myXpsLayout).visibility)
        assertEquals("250", row.itemView.findViewById<TextView>(R.id.myXps).text.toString())
        // Level 1's row shows neither an extra games' title (it unlocks none) nor the player's experience (not their level)
        val first = sheet.adapter.onCreateViewHolder(sheet.binding.levelsList, 0).also { sheet.adapter.onBindViewHolder(it, 0) }.itemView
        listOf(R.id.extraGamesTitle, R.id.myXps).forEach { id -> assertTrue(generateSequence(first.findViewById<View>(id)) { it.parent as? View }.any { it.visibility != View.VISIBLE }) }
        // Level 3 is where the events unlock (the tiers' unlock levels), so its row says so
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.eventsLayout).visibility)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.tournamentsLayout).visibility)
    }
}
