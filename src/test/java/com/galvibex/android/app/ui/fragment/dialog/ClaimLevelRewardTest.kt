package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The level reward (job 86): the Play button of a finished level reads Claim and pays the level's tickets in their dialog. */
@RunWith(RobolectricTestRunner::class)
class ClaimLevelRewardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    @Test
    fun theFinishedLevelsTicketsAreClaimedFromThePlayButton() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        // The first level's three missions are played: each needs ten points more than the one before.
        (1..3).forEach { host.apiService.batchDifferentRequest(arrayListOf(SaveGameplayRpcRequest(1, 10 * it, 30, null, null, null, null, it))).blockingFirst() }
        val play = PlayTab.open(host)
        assertEquals(play.getString(R.string.button_claim), play.binding.currentLevelText.text.toString())

        play.binding.playBtn.performClick()
        val dialog = PlayTab.awaitShown<ClaimLevelRewardDialogFragment>(play)
        // Level 1 pays ten tickets (the text shows what the lucky multiplier would make of them).
        assertEquals(10, dialog.ticketCount)
        assertEquals(play.getString(R.string.text_level_x_complete, 1), dialog.binding.dialogTitleView.title)
        // The next level's missions follow.
        PlayTab.waitUntil { play.binding.currentLevelText.text.toString() == play.getString(R.string.text_play) }
    }
}
