package com.galvibex.android.app.helper

import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.ui.bottom_sheet.Prizes
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimLottoDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * A claim's tickets doubled for a rewarded ad. In a class of its own: the ad helper sends its
 * actions with the session of the process's first player, who has to be the one who claims.
 */
@RunWith(RobolectricTestRunner::class)
class DoubleTicketsAdTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()
    }

    // Jobs 96 and 105: the lotto claim's double button shows an ad; its impression reaches AppsFlyer
    // and restarts the play time since the last ad; the server gets the double action, the
    // dialog shows the tickets doubled and the server pays them
    @Test
    fun doubleTicketsOnTheLottoClaimShowsTheAdAndDoublesTheReward() {
        val home = homeWithAdReady("lotto-claimer")
        // 3 and 14 are drawn: two matches pay 100 tickets.
        home.apiService.batchDifferentRequest(arrayListOf(EnterLottoRpcRequest(1, arrayListOf(3, 14, 30, 36, 47), 9))).blockingFirst()
        PrefsUtils.putIntPref(120, "pref_play_time_from_last_ad")

        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        // Last week's drawn raffle comes before the lotto.
        Prizes.claimButton(play, 1).performClick()
        val dialog = PlayTab.awaitShown<ClaimLottoDialogFragment>(play)
        dialog.binding.rewardedVideoButtons.doubleTicketsBtn.performClick()
        StandInBackend.closeAd()

        StandInBackend.awaitMain { "rewarded:view_to_get_double_tickets:lotto-claim" in StandInServer.savedAdActions() }
        StandInBackend.awaitMain { dialog.binding.ticketsRewardText.text.toString() == "200" }
        val revenue = AppsFlyerLib.getInstance().loggedEvents.last { it["eventName"] == "af_ad_revenue" }
        assertEquals("lotto-claim", revenue["placement"])
        assertEquals("unity", revenue["monetization_network"])
        assertEquals(0, PrefsUtils.getIntPref("pref_play_time_from_last_ad"))
        // 100 tickets, less the entry's 5, and the 200 won
        assertEquals(295_000_000L, StandInBackend.serverTickets(home.apiService))
    }
}
