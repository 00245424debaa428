package com.galvibex.android.app.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.client.rpc.response.SaveGameplayRpcResponse
import com.galvibex.android.app.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelUpFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 81: the gameplay that finishes the level's last mission reaches level 2 (each mission pays 34 of the 100
    // experience points it starts at on the stand-in server); the screen in front, Home, celebrates the level reached
    @Test
    fun aLevelReportedWithAResponseIsCelebratedOverHome() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val api = host.apiService
        StandInBackend.registerGuest(api)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        for (mission in 1..2) {
            api.saveGameplay(SaveGameplayRpcRequest(1, 10 * mission, 30, null, null, null, null, mission)).blockingFirst()
        }
        ApiManager.makeApiCall(api.saveGameplay(SaveGameplayRpcRequest(1, 30, 30, null, null, null, null, 3)),
            ApiManager.SimpleCallback<SaveGameplayRpcResponse>())

        var shown: LevelUpFragment? = null
        StandInBackend.awaitMain {
            shown = home.supportFragmentManager.fragments.filterIsInstance<LevelUpFragment>().firstOrNull()
            shown?.isAdded == true && shown!!.viewModel.levels.isNotEmpty()
        }
        assertEquals("Congratulations you reach level 2", shown!!.binding.congratulationsText.text.toString())
        // Its words read over the screen it dims
        val dimmed = ColorUtils.compositeColors((shown!!.binding.backgroundView.background as ColorDrawable).color, Color.WHITE)
        listOf(shown!!.binding.titleView, shown!!.binding.congratulationsText).forEach {
            assertTrue(ColorUtils.calculateContrast(it.currentTextColor, dimmed) > 4.5)
        }
        // The reward box raises the ticket multiplier from level 1's to level 2's (1.25 on the stand-in server).
        assertEquals(1.0, shown!!.binding.rewardBox.oldMultiplier, 0.0)
        assertEquals(1.25, shown!!.binding.rewardBox.multiplier, 0.0)
        // Its stamps show only when tickets are doubled or multiplied, which a level-up does not do
        assertEquals(View.GONE, shown!!.binding.rewardBox.findViewById<View>(R.id.doubleStamp).visibility)
        assertEquals(View.GONE, shown!!.binding.rewardBox.findViewById<View>(R.id.ticketsStamp).visibility)
        // No games unlock at level 2, so no unlocked games' title shows
        assertFalse(shown!!.binding.rewardBox.findViewById<View>(R.id.unlockedGamesTitle).isShown)
        // Nothing on the level-up screen sets up the rewarded video buttons, so no blank button shows under the box
        assertEquals(View.GONE, shown!!.binding.rewardedVideoButtons.visibility)
    }
}
