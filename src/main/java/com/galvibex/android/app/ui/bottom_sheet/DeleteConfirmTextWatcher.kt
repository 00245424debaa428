/*
 * Enables the button only while the typed text exactly matches the string held in the shared
 * reference. The reference is read on every edit, so whatever it holds at that moment is the
 * target.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import kotlin.jvm.internal.Ref

class DeleteConfirmTextWatcher(private val button: Button, private val delete: Ref.ObjectRef<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        button.isEnabled = s.toString() == delete.element
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
