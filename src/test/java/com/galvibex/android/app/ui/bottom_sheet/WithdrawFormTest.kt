package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.view.InputTextView
import com.galvibex.android.app.viewModel.WithdrawViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawFormTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private fun errorOf(field: InputTextView) = field.findViewById<TextInputLayout>(R.id.textFloating).helperText?.toString()

    // Job 89: the withdrawal form fills in the connected PayPal account; an emptied name and an
    // address that is no e-mail are invalid and show their error texts
    @Test
    fun formFillsTheAccountAndRejectsEmptyAndInvalidFields() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val connect = WithdrawViewModel()
        connect.connectPayPal("bob@paypal.example")
        StandInBackend.awaitMain { connect.paypalConnected }

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        WithdrawFormBottomSheetFragment.show(home, object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {}
        })
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.any { it is WithdrawFormBottomSheetFragment } }
        val form = home.supportFragmentManager.fragments.filterIsInstance<WithdrawFormBottomSheetFragment>().single()
        StandInBackend.awaitMain { form.viewModel.paypalUserInfo != null && form.binding.formLayout.visibility == android.view.View.VISIBLE }

        val binding = form.binding
        assertEquals("bob@paypal.example", binding.inputtextviewPaypalAccount.getText())
        assertTrue(binding.inputtextviewPaypalAccount.isValid)
        assertEquals("bob", binding.inputtextviewFullName.getText())

        binding.inputtextviewFullName.setText("")
        assertFalse(binding.inputtextviewFullName.isValid)
        assertEquals(home.getString(R.string.text_field_cannot_be_empty), errorOf(binding.inputtextviewFullName))

        binding.inputtextviewPaypalAccount.setText("bob at paypal")
        assertFalse(binding.inputtextviewPaypalAccount.isValid)
        assertEquals(home.getString(R.string.text_enter_valid_email_address), errorOf(binding.inputtextviewPaypalAccount))
    }
}
