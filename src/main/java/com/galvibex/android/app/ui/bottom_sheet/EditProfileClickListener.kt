/*
 * Handles clicks in the edit profile sheet. Code 0 submits the text fields to the view model, and
 * every other code opens the image source chooser for this fragment.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

import com.galvibex.android.app.utility.ImageUtils

class EditProfileClickListener(private val fragment: EditProfileBottomSheetFragment, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.apply {
                    // Fields are passed by position as surname, name, nickname, so their order
                    // must match updateProfile's parameters.
                    viewModel.updateProfile(binding.surname.text.toString(), binding.name.text.toString(), binding.nickname.text.toString(), callback = callback)
                }
            }
            1 -> {
                ImageUtils.showImageSourceDialog(fragment)
            }
            else -> {
                // Any code other than 0 or 1 behaves the same as code 1.
                ImageUtils.showImageSourceDialog(fragment)
            }
        }
    }
}
