package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import android.widget.TextView
import com.galvibex.android.app.AppController
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.StreakViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The piggy bank (job 75) from the Play tab's right icon: an ad unlocks it, taps smash it and its tickets land on the balance. */
@RunWith(RobolectricTestRunner::class)
class PiggyBankTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    @Test
    fun theAdUnlocksThePiggyAndItsTicketsLandOnTheBalance() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val login = host.apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst().result!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        Profile.setLoggedInUser(Profile(login.user!!))
        // The day's gift (10 tickets) puts a tenth of it into the piggy bank.
        val streak = StreakViewModel()
        streak.loadData()
        StandInBackend.awaitMain { streak.dailyCheckinDays.isNotEmpty() }
        streak.claim()
        StandInBackend.awaitMain { streak.claimedToday }

        // The piggy bank is the first of the Play tab's right icons.
        val play = PlayTab.open(host)
        StandInBackend.awaitMain { ComposeNodes.click(play.binding.rightIconsView, null) }
        val sheet = PlayTab.awaitShown<PiggyBankBottomSheetFragment>(play) { it.binding.progressContainer.visibility == View.GONE }
        // It shows what it holds: the gift's tenth.
        val held = sheet.binding.progressView.findViewById<TextView>(R.id.piggyBankTicketsText)
        assertEquals("1", held.text.toString())
        // On the screen the close cross, the ad button, the title and the piggy's count and capacity lie clear of each other
        PlayTab.assertApart(sheet.binding.closeButton, sheet.binding.watchAdButton, sheet.binding.titleText, held,
            sheet.binding.progressView.findViewById<TextView>(R.id.piggyBankCapacity))
        // Full (as the server would report it at its capacity), the sheet's reached button carries its word
        sheet.viewModel.piggyBankTickets = sheet.viewModel.settings!!.piggyBankCapacity; sheet.viewModel.loadingState.value = false; StandInBackend.idle(100)
        PlayTab.assertWordOn(sheet.binding.reachedButton, sheet.getString(R.string.text_smash_your_piggy_bank))
        assertTrue(sheet.binding.reachedHint.isShown && !sheet.binding.reachedHint.text.endsWith(" hint"))

        // The rewarded ad the app loads once Home has started the ad SDK.
        StandInBackend.awaitMain(60_000) { AppController.rewardedVideoHelper!!.isAdAvailable() }
        assertEquals(View.GONE, sheet.binding.tapHintView.visibility)
        sheet.binding.watchAdButton.performClick()
        StandInBackend.closeAd()
        StandInBackend.awaitMain { sheet.binding.tapHintView.visibility == View.VISIBLE }
        StandInBackend.awaitMain { "rewarded:view_to_get_piggy_tickets:piggy-bank" in StandInServer.savedAdActions() }
        assertEquals(View.GONE, sheet.binding.adLayout.visibility)
        // The server has paid the piggy's ticket on top of the gift's; the action's answer brings it.
        StandInBackend.awaitMain { PrefsUtils.getIntPref("pref_user_tickets") == 111 }

        // Five taps crack it open.
        repeat(5) { PlayTab.tap(sheet.binding.piggyClickArea) }
        StandInBackend.awaitMain { !sheet.isAdded }
        assertEquals("111", sheet.binding.userBalanceActionBar.binding.tickets.text.toString())
    }

}
