package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.ui.fragment.dialog.UnsupportedCountryDialogFragment

/**
 * id picks which Boolean stream this handles: 0 is the unsupported-country flag, 1 is the loading
 * state, and any other id closes the screen when true.
 */
class WithdrawFormObserver(val fragment: WithdrawFormBottomSheetFragment, val id: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (id) {
            0 -> {
                if (value) {
                    // The dialog appears only on true. A false value does nothing.
                    val unsupportedCountryDialogFragment = UnsupportedCountryDialogFragment.newInstance()
                    unsupportedCountryDialogFragment.show(
                        fragment.requireActivity().supportFragmentManager,
                        UnsupportedCountryDialogFragment.TAG
                    )
                }
            }
            1 -> {
                if (value) {
                    fragment.binding.loadingLayout.visibility = View.VISIBLE
                    fragment.binding.formLayout.visibility = View.GONE
                } else {
                    // Leaving the loading state shows the form and refills every field from
                    // paypalUserInfo.
                    fragment.binding.loadingLayout.visibility = View.GONE
                    fragment.binding.formLayout.visibility = View.VISIBLE
                    // Fill the form with the stored PayPal user info
                    fragment.binding.inputtextviewFullName.setText("${fragment.viewModel.paypalUserInfo?.firstname} ${fragment.viewModel.paypalUserInfo?.lastname}")
                    // Calling toString on a null value gives the text "null", so a missing field
                    // or missing paypalUserInfo shows that word.
                    fragment.binding.inputtextviewStreet.setText(fragment.viewModel.paypalUserInfo?.street.toString())
                    fragment.binding.inputtextviewCity.setText(fragment.viewModel.paypalUserInfo?.city.toString())
                    fragment.binding.inputtextviewCountry.setText(fragment.viewModel.paypalUserInfo?.country.toString())
                    fragment.binding.inputtextviewPaypalAccount.setText(fragment.viewModel.paypalUserInfo?.accountName.toString())
                    fragment.binding.inputtextviewZipcode.setText(fragment.viewModel.paypalUserInfo?.zipCode.toString())
                }
            }
            else -> {
                if (value) {
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
