package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level reward (job 86): the Play button of a finished level reads Claim and pays the level's tickets in their dialog. */
@RunWith(RobolectricTestRunner::class)
class ClaimLevelRewardTest : HomeTest() {

    @Test
    fun theFinishedLevelsTicketsAreClaimedFromThePlayButton() {
        // The first level's three missions are played: each needs ten points more than the one before.
        val play = PlayTab.openAsGuest { api ->
            (1..3).forEach { api.batchDifferentRequest(arrayListOf(SaveGameplayRpcRequest(1, 10 * it, 30, null, null, null, null, it))).blockingFirst() }
        }
        assertEquals(play.getString(R.string.button_claim), play.binding.currentLevelText.text.toString())
        // The level's chest shows on the button with a size (Picasso's fit() loads its picture only into a view that has one), clear of Claim
        PlayTab.assertSized(play.binding.claimChest)
        PlayTab.assertApart(play.binding.claimChest, play.binding.currentLevelText)

        play.binding.playBtn.performClick()
        val dialog = PlayTab.awaitShown<ClaimLevelRewardDialogFragment>(play)
        // Level 1 pays ten tickets (the text shows what the lucky multiplier would make of them).
        assertEquals(10, dialog.ticketCount)
        assertEquals(play.getString(R.string.text_level_x_complete, 1), dialog.binding.dialogTitleView.title)
        // The binding is found again from its root view.
        assertSame(dialog.binding, DataBindingUtil.getBinding(dialog.binding.root))
        // The bar shows the stored balance less the reward until it is claimed, then the stored balance (added once).
        val balance = PrefsUtils.getIntPref("pref_user_tickets", 0)
        StandInBackend.idle(1000)
        assertEquals(balance - 10, dialog.binding.userBalanceBar.ticketsCount.intValue)
        // Both buttons have room to be tapped (not pushed out by the shimmer placeholder)
        dialog.binding.rewardedVideoButtons.run { assertTrue(claimBtn.width > 0 && doubleTicketsBtn.width > 0) }
        // and the tickets won show clear of the Claim button
        val claim = Rect().also { assertTrue(dialog.binding.rewardedVideoButtons.claimBtn.getGlobalVisibleRect(it)) }
        assertFalse(Rect.intersects(claim, Rect().also { assertTrue(dialog.binding.ticketsText.getGlobalVisibleRect(it)) }))
        StandInBackend.awaitMain { dialog.binding.rewardedVideoButtons.claimBtn.performClick(); dialog.binding.userBalanceBar.ticketsCount.intValue != balance - 10 }
        assertEquals(balance, dialog.binding.userBalanceBar.ticketsCount.intValue)
        // The next level's missions follow.
        PlayTab.waitUntil { play.binding.currentLevelText.text.toString() == play.getString(R.string.text_play) }
    }
}
