/*
 * Keeps the positive button of the account-deletion dialog disabled until the typed input exactly
 * matches the confirmation text. It then hands positive clicks to a MultiActionClickListener.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DeleteDialogShowListener(private val dialog: AlertDialog,
                               private val confirmInput: EditText,
                               private val confirmText: Ref.ObjectRef<String>,
                               private val fragment: ProfileBottomSheetFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // The button can only be fetched once the dialog is showing, so it is set up here. It
        // starts disabled so an empty input cannot confirm.
        val button = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.isEnabled = false
        val confirmTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The check runs on every edit and uses case-sensitive equality, so a different
                // case or an extra space keeps the button disabled.
                button.isEnabled = s.toString() == confirmText.element
            }
        }
        confirmInput.addTextChangedListener(confirmTextWatcher)
        // A listener set directly on the button replaces AlertDialog's own click handling, so the
        // dialog no longer dismisses itself; the dialog is passed along for the listener to act
        // on.
        button.setOnClickListener(MultiActionClickListener(0, confirmInput, confirmText, fragment, this.dialog))
    }
}
