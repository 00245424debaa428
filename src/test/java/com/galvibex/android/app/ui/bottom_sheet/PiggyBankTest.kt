package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galvibex.android.app.AppController
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.StreakViewModel
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.FillingNetwork
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AdServer
import standin.server.StandInServer

/** The piggy bank (job 75): an ad unlocks it, taps smash it and its tickets land on the balance. */
@RunWith(RobolectricTestRunner::class)
class PiggyBankTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            StandInBackend.start()
            System.setProperty("caldedex.baseUrl", StandInServer.start().trimEnd('/'))
            AdServer.registerApp("test-app-key", "filling=" + FillingNetwork::class.java.name + "@1.5")
        }
    }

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

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        PiggyBankBottomSheetFragment.show(home)
        lateinit var sheet: PiggyBankBottomSheetFragment
        waitUntil {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<PiggyBankBottomSheetFragment>().firstOrNull()
            if (shown != null) sheet = shown
            shown?.view != null && shown.viewModel.settings != null
        }

        CaldeDexAds.rewarded.load("rewarded")
        waitUntil { AppController.rewardedVideoHelper!!.isAdAvailable() }
        assertEquals(View.GONE, sheet.binding.tapHintView.visibility)
        sheet.binding.watchAdButton.performClick()
        waitUntil { sheet.binding.tapHintView.visibility == View.VISIBLE }
        waitUntil { "rewarded:view_to_get_piggy_tickets:piggy-bank" in StandInServer.savedAdActions() }
        assertEquals(View.GONE, sheet.binding.adLayout.visibility)

        // Five taps crack it open; the server has paid the piggy's ticket on top of the gift's.
        repeat(5) { sheet.binding.piggyClickArea.performClick() }
        waitUntil { !sheet.isAdded }
        assertEquals(111, PrefsUtils.getIntPref("pref_user_tickets"))
        assertEquals("111", sheet.binding.userBalanceActionBar.binding.tickets.text.toString())
    }

    /** Runs the main looper, 10 ms of its clock at a time, until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
    }
}
