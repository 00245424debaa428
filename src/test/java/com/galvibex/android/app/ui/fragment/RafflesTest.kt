package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.adapter.viewholder.prizes.NewRaffleViewType
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.activity.RafflesActivity
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Raffles (job 61): the list loads, a guest is asked to sign up, a signed-up user gets a stamp. */
@RunWith(RobolectricTestRunner::class)
class RafflesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun guestIsAskedToSignUpAndASignedUpUserGetsTheNextStamp() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val activity = Robolectric.buildActivity(RafflesActivity::class.java, RafflesActivity.getIntent(host)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LuckyGameFragment>().single()
        StandInBackend.awaitMain { fragment.viewModel.instantMoneyRaffles.isNotEmpty() }
        val raffle = fragment.viewModel.instantMoneyRaffles.first()
        assertTrue(raffle.userStamps.isEmpty())

        fragment.getStamp(raffle, null as NewRaffleViewType?)
        StandInBackend.awaitMain { activity.supportFragmentManager.findFragmentByTag(SignUpDialogFragment.TAG) != null }

        // The guest signs up with Google; the app keeps the new token pair.
        val tokens = host.apiService.login(LoginUsingGoogleRpcRequest("raffles-player", null, null)).blockingFirst().result!!.tokens!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
        fragment.viewModel.raffle = null
        fragment.getStamp(raffle, null as NewRaffleViewType?)
        StandInBackend.awaitMain { fragment.viewModel.raffle != null }
        val stamp = fragment.viewModel.stamp!!
        assertEquals(listOf(stamp), fragment.viewModel.raffle!!.userStamps)
        assertTrue(fragment.viewModel.reward!!.ticketsCount > 0)
    }
}
