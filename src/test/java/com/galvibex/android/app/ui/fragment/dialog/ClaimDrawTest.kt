package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.EnterDrawRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.profile.NewApiProfile
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The draw-win claim (job 67): Home's Claim bubble lists the win of the draw the player leads;
 * its claim shows the player's place and reward with Claim, and Claim lands the reward on the balance
 * shown and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimDrawTest : HomeTest() {

    @Test
    fun theTopEntrantClaimsTheMainPrize() {
        lateinit var guest: NewApiProfile
        val play = PlayTab.openAsGuest(register = { guest = StandInBackend.registerGuest(it); Profile.setLoggedInUser(Profile(guest)) }) { it.batchDifferentRequest(arrayListOf(EnterDrawRpcRequest(1, 90_000_000L))).blockingFirst() }
        val home = play.requireActivity()

        Prizes.claimButton(play, 0).performClick()

        lateinit var dialog: ClaimDrawDialogFragment
        StandInBackend.awaitMain {
            (home.supportFragmentManager.findFragmentByTag(ClaimDrawDialogFragment.TAG) as ClaimDrawDialogFragment?)?.also { dialog = it }?.view != null
        }
        val draw = dialog.data
        assertEquals(1, draw.myRanking!!.rank)
        // The main prize, $100.
        assertEquals(100_000_000L, draw.myRanking!!.reward!!.amountMicroToken)
        assertEquals(View.VISIBLE, dialog.binding.myRewardLayout.visibility)
        assertEquals(View.VISIBLE, dialog.binding.claimButton.visibility)
        // A rewarded player is offered Claim, with no close cross to leave the prize unclaimed
        assertEquals(View.GONE, dialog.binding.closeButton.visibility)
        // A top-three winner's reward shows above, with no rank row below the podium
        listOf(dialog.binding.rankLabel, dialog.binding.rewardValue).forEach { assertFalse(it.isShown) }
        // The winners list names the player in first place
        val first = dialog.binding.winnersHeader.getChildAt(0) as TextView
        assertEquals("1. ${guest.personal!!.nickname}", first.text.toString().substringBefore("  "))
        // Laid out on the default screen, the reward shows clear of the Claim button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val claim = Rect().also { assertTrue(dialog.binding.claimButton.getGlobalVisibleRect(it)) }
        assertFalse(Rect.intersects(claim, Rect().also { assertTrue(dialog.binding.myRewardValue.getGlobalVisibleRect(it)) }))
        // and the reward's currency icon shows with a size, clear of the reward
        PlayTab.assertApart(dialog.binding.myRewardValue, dialog.binding.myRewardIcon)

        val cash = dialog.binding.userBalanceActionBar.findViewById<TextView>(R.id.cash)
        assertEquals("$0", cash.text.toString())

        // Claimed, the prize lands on the balance shown before the dialog closes
        dialog.binding.claimButton.performClick()
        assertEquals("$100", cash.text.toString())
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(ClaimDrawDialogFragment.TAG) == null }
    }

    // A player placed below the podium sees the rank row: the place beside the avatar, clear of it
    @Test
    fun aPlayerBelowThePodiumSeesTheirPlace() {
        val enter = { api: ApiNewService, tickets: Long -> api.batchDifferentRequest(arrayListOf(EnterDrawRpcRequest(1, tickets))).blockingFirst() }
        val play = PlayTab.openAsGuest(register = { api ->
            repeat(3) { StandInBackend.registerGuest(api); enter(api, 30_000_000L) }
            Profile.setLoggedInUser(Profile(StandInBackend.registerGuest(api)))
        }) { enter(it, 5_000_000L) }
        Prizes.claimButton(play, 0).performClick()
        val dialog = PlayTab.awaitShown<ClaimDrawDialogFragment>(play)
        StandInBackend.idle(100)
        PlayTab.assertApart(dialog.binding.rankLabel, dialog.binding.avatar, dialog.binding.rewardValue, dialog.binding.rewardIcon)
    }
}
