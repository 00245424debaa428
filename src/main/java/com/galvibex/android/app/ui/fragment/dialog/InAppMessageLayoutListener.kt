/*
 * Rechecks on each layout change of the observed view whether the in-app message shows its copy
 * button, hiding it whenever the button_copy param is missing or empty.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.text.TextUtils
import android.view.View

class InAppMessageLayoutListener(private val fragment: InAppMessageDialogFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) = with(fragment) {
        with(binding) {
            copyButton.visibility = if (TextUtils.isEmpty(params?.get("button_copy"))) View.GONE else View.VISIBLE
        }
    }
}
