package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Before
    fun registerGuest() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
    }

    // Job 87: the Withdraw tab's data: the balance (cents), the last withdrawals and the PayPal
    // connect link, from one batch
    @Test
    fun refreshLoadsBalanceTransactionsAndPayPalState() {
        val model = WithdrawViewModel()
        model.refreshWithdrawData()

        StandInBackend.awaitMain { model.withdrawals.value != null }
        assertEquals(0, model.balance.value)
        assertTrue(model.withdrawals.value!!.isEmpty())
        assertFalse(model.paypalConnected)
        assertTrue(model.paypalButtonLink!!.startsWith("https://paypal.example/connect"))
        assertFalse(model.loadingState.value!!)
    }

    // A signed-in guest asks for nothing: withdrawing needs an account
    @Test
    fun guestGetsNoWithdrawData() {
        Profile.setLoggedInUser(Profile().apply { isAnonymous = 1 })
        val model = WithdrawViewModel()
        model.refreshWithdrawData()

        StandInBackend.awaitMain { model.loadingState.value == false }
        assertNull(model.balance.value)
        assertNull(model.withdrawals.value)
    }

    // Job 88: a PayPal code connects the account, and the refreshed info names it
    @Test
    fun connectPayPalConnectsTheAccount() {
        val model = WithdrawViewModel()
        model.connectPayPal("ann@paypal.example")

        StandInBackend.awaitMain { model.paypalUserInfo != null }
        assertTrue(model.paypalConnected)
        assertEquals("ann@paypal.example", model.paypalUserInfo!!.accountName)
    }

    // A code the server refuses leaves PayPal unconnected and says so
    @Test
    fun refusedPayPalCodeShowsTheError() {
        val model = WithdrawViewModel()
        model.connectPayPal(" ")

        StandInBackend.awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Connect paypal error", ShadowToast.getTextOfLatestToast())
        assertFalse(model.paypalConnected)
    }

    // Job 89: the withdrawal form is filled from the connected account's details
    @Test
    fun withdrawFormLoadsTheConnectedAccount() {
        val connect = WithdrawViewModel()
        connect.connectPayPal("bob@paypal.example")
        StandInBackend.awaitMain { connect.paypalConnected }

        val form = WithdrawFormViewModel()
        form.loadData()

        StandInBackend.awaitMain { form.paypalUserInfo != null }
        assertEquals("bob", form.paypalUserInfo!!.firstname)
        assertEquals("bob@paypal.example", form.paypalUserInfo!!.accountName)
    }
}
