/*
 * Wraps TextWatcher so callers pass one lambda; only the after-change callback is forwarded, and
 * the other two do nothing.
 */
package com.galvibex.android.app.helper

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls afterTextChanged with the field's text after each edit. */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(source: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(source: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(source: Editable) {
            // This calls the lambda parameter that shares this override's name, passing an
            // immutable String rather than the live Editable.
            afterTextChanged(source.toString())
        }
    })
}
