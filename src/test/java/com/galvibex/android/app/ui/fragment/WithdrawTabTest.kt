package com.galvibex.android.app.ui.fragment

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.ImageView
import com.galvibex.android.app.AppController
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.LastWithdrawal
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.WithdrawFormBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.HighAmountWithdrawalDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.UnsupportedCountryDialogFragment
import com.galvibex.android.app.view.InputTextView
import com.galvibex.android.app.viewModel.WithdrawViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTabTest : HomeTest() {

    /**
     * Home for a new player whose PayPal account is payPal (none when null), opened on its
     * Withdraw tab once the tab has loaded (for a guest kept as the logged-in user, which loads nothing).
     */
    private fun withdrawTab(payPal: String?, guest: Boolean = false): Pair<HomeActivity, WithdrawFragment> {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val registered = StandInBackend.registerGuest(host.apiService)
        if (guest) Profile.setLoggedInUser(Profile(registered))
        if (payPal != null) {
            val connect = WithdrawViewModel()
            connect.connectPayPal(payPal)
            StandInBackend.awaitMain { connect.paypalConnected }
        }
        val home = PlayTab.home(host)
        home.tabs.clickedOnTab(home.tabs.RAFFLES)
        home.tabs.clickedOnTab(home.tabs.WITHDRAW)
        lateinit var tab: WithdrawFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().firstOrNull()
            if (shown != null) tab = shown
            shown != null && shown.binding.scrollView.visibility == View.VISIBLE && (if (guest) shown.viewModel.loadingState.value == false else shown.viewModel.withdrawals.value != null)
        }
        return home to tab
    }

    // Job 87: the Withdraw tab shows the cash balance (none yet, below the minimum, so the
    // withdraw button is the "not enough" one) and, with no withdrawals, the info card
    @Test
    fun withdrawTabShowsTheBalanceAndNoWithdrawals() {
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("wallet_min_withdrawal_limit" to 10))
        val (_, tab) = withdrawTab(null)

        assertEquals("$0", tab.binding.feeText.text.toString())
        assertEquals(tab.getString(R.string.text_cash_balance), tab.binding.maxText.text.toString())
        assertEquals(View.VISIBLE, tab.binding.retryButton.visibility)
        assertEquals(View.GONE, tab.binding.cancelButton.visibility)
        assertEquals(View.VISIBLE, tab.binding.infoCard.visibility)
        // PayPal's page does not cover the tab until the withdraw button opens it
        assertEquals(View.GONE, tab.binding.termsWebView.visibility)
    }

    // Job 90: a guest, who is not banned and has no PayPal account, sees neither the banned texts and button nor
    // a connected account, and is asked to sign up before withdrawing
    @Test
    fun guestIsAskedToSignUp() {
        val (home, tab) = withdrawTab(null, guest = true)
        assertEquals(listOf(false, false, false, false), listOf(tab.binding.balanceText, tab.binding.amountText,
            tab.binding.confirmButton, tab.binding.titleText).map { it.isShown })

        tab.binding.cancelButton.performClick()

        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(SignUpDialogFragment.TAG) != null }
    }

    // Job 88: with no PayPal account the withdraw button opens PayPal's page; the code its
    // redirect carries connects the account
    @Test
    fun payPalRedirectConnectsTheAccount() {
        val (_, tab) = withdrawTab(null)
        tab.binding.cancelButton.performClick()

        val web = tab.binding.termsWebView
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://app.example/paypal?code=cat@paypal.example")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, redirect))
        StandInBackend.awaitMain { tab.viewModel.paypalConnected }
    }

    // Job 90: a PayPal account in a country the app does not pay to gets the unsupported-country
    // notice instead of the form
    @Test
    fun unsupportedCountryIsRefused() {
        val (home, tab) = withdrawTab("ann@paypal.zz")

        tab.binding.cancelButton.performClick()

        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(UnsupportedCountryDialogFragment.TAG) != null }
    }

    // Job 90: an amount from the high-amount threshold on asks to confirm before the form
    @Test
    fun highAmountIsConfirmedBeforeTheForm() {
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("high_Tax_Amount_Cents" to 0, "wallet_min_withdrawal_limit" to 0))
        val (home, tab) = withdrawTab("bob@paypal.example")
        // Within the tab, the cash balance and How do I win cash show clear of the withdraw button
        val (withdraw, fee, howTo) = listOf(tab.binding.cancelButton, tab.binding.feeText, tab.binding.withdrawButton).map { onScreen(it) }
        assertTrue(onScreen(tab.binding.root).contains(withdraw) && !Rect.intersects(withdraw, fee) && !Rect.intersects(withdraw, howTo))
        // The balance meets the minimum, so the Withdraw tab shows its dot (and the Shop tab none)
        val dot = home.tabs.binding!!.withdraw.findViewById<ImageView>(R.id.badge)
        assertEquals(View.VISIBLE, dot.visibility)
        assertNotNull(dot.drawable)
        assertEquals(View.GONE, home.tabs.binding!!.shop.findViewById<View>(R.id.badge).visibility)

        tab.binding.cancelButton.performClick()
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(HighAmountWithdrawalDialogFragment.TAG) != null }
        assertTrue(home.supportFragmentManager.fragments.none { it is WithdrawFormBottomSheetFragment })
    }

    // Job 89: from the Withdraw tab, an amount below the high-amount threshold opens the
    // withdrawal form, which fills in the connected PayPal account (no address on file leaves the address fields empty); an emptied name and an
    // address that is no e-mail are invalid and show their error texts
    @Test
    fun withdrawOpensTheFormWhichRejectsEmptyAndInvalidFields() {
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("high_Tax_Amount_Cents" to 100_000, "wallet_min_withdrawal_limit" to 0))
        val (home, tab) = withdrawTab("bob@paypal.example")

        val binding = openForm(home, tab).binding
        assertEquals("bob@paypal.example", binding.inputtextviewPaypalAccount.getText())
        assertTrue(binding.inputtextviewPaypalAccount.isValid)
        assertEquals("bob", binding.inputtextviewFullName.getText())
        // The account has no postal address on file: its fields are left for the user to fill in, on the screen.
        assertEquals("", binding.inputtextviewStreet.getText())
        assertTrue(binding.inputtextviewStreet.getGlobalVisibleRect(Rect()))
        assertEquals("", binding.inputtextviewCountry.getText())

        binding.inputtextviewFullName.setText("")
        assertFalse(binding.inputtextviewFullName.isValid)
        assertEquals(home.getString(R.string.text_field_cannot_be_empty), errorOf(binding.inputtextviewFullName))

        binding.inputtextviewPaypalAccount.setText("bob at paypal")
        assertFalse(binding.inputtextviewPaypalAccount.isValid)
        assertEquals(home.getString(R.string.text_enter_valid_email_address), errorOf(binding.inputtextviewPaypalAccount))
    }

    // Job 89: Submit sends the form's details. The server refuses an address left empty (a toast asks to check the
    // details) and an account in a country it does not pay to (the unsupported-country notice); accepted, the
    // withdrawal takes the whole cash, the form closes and the tab lists it as pending
    @Test
    fun submittingTheFormWithdrawsTheCash() {
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("high_Tax_Amount_Cents" to 100_000, "wallet_min_withdrawal_limit" to 0))
        System.setProperty("standin.startUsdCents", "1500")
        val (home, tab) = try { withdrawTab("bob@paypal.example") } finally { System.clearProperty("standin.startUsdCents") }
        val form = openForm(home, tab)
        val binding = form.binding
        // Each refusal ends the loading, which fills the form again from the account on file
        fun submitAndAwait(done: () -> Boolean) {
            binding.submitBtn.performClick()
            StandInBackend.awaitMain { form.viewModel.loadingState.value == false && done() }
        }
        submitAndAwait { ShadowToast.getTextOfLatestToast() == home.getString(R.string.msg_error_withdraw_4) }

        fun fillAddress(account: String) {
            listOf(binding.inputtextviewStreet, binding.inputtextviewCity, binding.inputtextviewCountry).forEach { it.setText("Main") }
            binding.inputtextviewPaypalAccount.setText(account)
        }
        fillAddress("bob@paypal.zz")
        submitAndAwait { home.supportFragmentManager.findFragmentByTag(UnsupportedCountryDialogFragment.TAG) != null }
        (home.supportFragmentManager.findFragmentByTag(UnsupportedCountryDialogFragment.TAG) as UnsupportedCountryDialogFragment).dismiss()

        fillAddress("bob@paypal.example")
        binding.submitBtn.performClick()
        StandInBackend.awaitMain { !form.isAdded && tab.viewModel.withdrawals.value?.size == 1 }
        assertEquals(1500, tab.viewModel.withdrawals.value!![0].getUsdCents())
        assertEquals(LastWithdrawal.Type.PENDING, tab.viewModel.withdrawals.value!![0].type)
        StandInBackend.awaitMain { tab.viewModel.balance.value == 0 }
    }

    /** Taps the tab's withdraw button and waits for the form to show, filled from the connected account. */
    private fun openForm(home: HomeActivity, tab: WithdrawFragment): WithdrawFormBottomSheetFragment {
        tab.binding.cancelButton.performClick()
        lateinit var form: WithdrawFormBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<WithdrawFormBottomSheetFragment>().firstOrNull()
            if (shown != null) form = shown
            shown?.view != null && shown.viewModel.paypalUserInfo != null && shown.binding.formLayout.visibility == View.VISIBLE
        }
        return form
    }

    private fun onScreen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun errorOf(field: InputTextView) = field.findViewById<TextInputLayout>(R.id.textFloating).helperText?.toString()
}
