/*
 * Handles button clicks in the draw entry sheet. The actions close the sheet, clear the text
 * input, submit the chosen ticket count, or change enteredTickets. Every count change is followed
 * by syncTicketInput and then updateButtonStates, so the field and the buttons reflect the new
 * count.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

class EnterDrawClickListener(private val fragment: EnterDrawBottomSheetFragment, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                EnterDrawBottomSheetFragment.apply {
                    fragment.dismissAllowingStateLoss()
                }
            }
            1 -> {
                fragment.apply {
                    // Only the text is cleared here, and enteredTickets is not changed directly.
                    binding.editText.setText("")
                }
            }
            2 -> {
                fragment.apply {
                    // With a null callback the entry is skipped silently, but the sheet is still
                    // dismissed.
                    callback?.enterLotto(enteredTickets)
                    dismissAllowingStateLoss()
                }
            }
            3 -> {
                fragment.apply {
                    // For example, 500 entered becomes 1500. No upper bound is applied here.
                    enteredTickets += 1000
                    syncTicketInput()
                    updateButtonStates()
                }
            }
            4 -> {
                fragment.apply {
                    enteredTickets += 10000
                    syncTicketInput()
                    updateButtonStates()
                }
            }
            else -> {
                fragment.apply {
                    // Any other code sets the count to all of the user's tickets, replacing rather
                    // than adding.
                    enteredTickets = userTickets
                    syncTicketInput()
                    updateButtonStates()
                }
            }
        }
    }
}
