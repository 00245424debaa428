/*
 * Reacts to Boolean updates for the withdraw sheet, with the id fixed at construction picking the
 * meaning. Id 0 shows an unsupported-country dialog and id 1 toggles loading against the form. Any
 * other id triggers back navigation. For ids 0 and 2, only true does anything.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.ui.fragment.dialog.UnsupportedCountryDialogFragment

class WithdrawFormObserver(val fragment: WithdrawFormBottomSheetFragment, val id: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (id) {
            0 -> {
                if (value) {
                    val unsupportedCountryDialogFragment = UnsupportedCountryDialogFragment.newInstance()
                    unsupportedCountryDialogFragment.show(
                        fragment.requireActivity().supportFragmentManager,
                        UnsupportedCountryDialogFragment.TAG
                    )
                }
            }
            1 -> {
                // The two layouts are always set opposite, so exactly one of loading or form is
                // visible.
                if (value) {
                    fragment.binding.loadingLayout.visibility = View.VISIBLE
                    fragment.binding.formLayout.visibility = View.GONE
                } else {
                    fragment.binding.loadingLayout.visibility = View.GONE
                    fragment.binding.formLayout.visibility = View.VISIBLE
                    // Fill the form with the stored PayPal user info
                    fragment.binding.inputtextviewFullName.setText(listOfNotNull(fragment.viewModel.paypalUserInfo?.firstname, fragment.viewModel.paypalUserInfo?.lastname).joinToString(" "))
                    // A missing field, or missing paypalUserInfo, leaves its input empty.
                    fragment.binding.inputtextviewStreet.setText(fragment.viewModel.paypalUserInfo?.street.orEmpty())
                    fragment.binding.inputtextviewCity.setText(fragment.viewModel.paypalUserInfo?.city.orEmpty())
                    fragment.binding.inputtextviewCountry.setText(fragment.viewModel.paypalUserInfo?.country.orEmpty())
                    fragment.binding.inputtextviewPaypalAccount.setText(fragment.viewModel.paypalUserInfo?.accountName.orEmpty())
                    fragment.binding.inputtextviewZipcode.setText(fragment.viewModel.paypalUserInfo?.zipCode.orEmpty())
                }
            }
            else -> {
                if (value) {
                    // With no attached activity the safe call skips this, so nothing happens.
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
