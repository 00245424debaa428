/*
 * Sends one click to one of three handlers. Action 0 confirms account deletion from a profile
 * sheet dialog, 1 goes to the integration report's network details handler, and any other value
 * goes to the floating button handler. The four values are untyped and cast only when clicked, so
 * the caller must pass them in the order and types each branch expects, or the cast throws
 * ClassCastException.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.presentation.MediationInfoUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.view.IntegrationReportActivity
import com.weldedor.android.caldedex.core.debuggingsuite.shared.view.FloatingButton

import kotlin.jvm.internal.Ref

// Shared click listener; the action selects how the four captured values are used.
class MultiActionClickListener(
    private val action: Int,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val value4: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // value2 is a Ref.ObjectRef, so the expected text is read from its element at click
            // time, not when the listener was built; on a mismatch the dialog stays open and
            // nothing is deleted.
            0 -> {
                // Delete the account only when the typed confirmation matches the expected text
                if ((value1 as EditText).text.toString() == (value2 as Ref.ObjectRef<*>).element) {
                    (value3 as ProfileBottomSheetFragment).run {
                        // Runs with the fragment as receiver, so viewModel and logoutCallback are
                        // the fragment's own members.
                        viewModel.deleteAccount(logoutCallback)
                    }
                    (value4 as AlertDialog).dismiss()
                }
            }

            1 -> {
                // The clicked view v goes last, after the four captured values.
                IntegrationReportActivity.onNetworkDetailsClicked(
                    value1 as LinearLayout,
                    value2 as Button,
                    value3 as IntegrationReportActivity,
                    value4 as MediationInfoUI,
                    v
                )
            }

            else -> {
                // Every action other than 0 or 1 lands here, so an unexpected action value casts
                // value1 to a lambda and can throw.
                FloatingButton.onClicked(
                    value1 as (() -> Unit),
                    value2 as FloatingButton,
                    value3 as ViewGroup,
                    value4 as View,
                    v
                )
            }
        }
    }
}
