/*
 * Maps an action code to a callback that takes an untyped value. Codes 0 and 1 consume Boolean
 * results and return Unit. Codes 2 and up check a String and return whether it is acceptable.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.util.Patterns

import com.galvibex.android.app.utility.MessageUtils

class BottomSheetInputValidator(private val action: Int): (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (action) {
            0 -> {
                // The cast only checks the type: a non-Boolean throws ClassCastException, and the
                // value is otherwise ignored.
                it as Boolean
                Unit
            }
            1 -> {
                it as Boolean
                // The smart cast from the line above lets the Boolean pick which toast is shown.
                if (it) {
                    MessageUtils.showToastMessage("Remote Config data fetched and applied")
                } else {
                    MessageUtils.showToastMessage("Failed to load remote config")
                }
                Unit
            }
            2 -> {
                WithdrawFormBottomSheetFragment.run {
                    it as String
                    // Codes 2, 3, 4 and 6 accept any non-empty string, so a string of only spaces
                    // such as "  " passes.
                    it.length > 0
                }
            }
            3 -> {
                WithdrawFormBottomSheetFragment.run {
                    it as String
                    it.length > 0
                }
            }
            4 -> {
                WithdrawFormBottomSheetFragment.run {
                    it as String
                    it.length > 0
                }
            }
            5 -> {
                WithdrawFormBottomSheetFragment.run {
                    it as String
                    // Code 5 accepts every String, including an empty one, but still throws if the
                    // value is not a String.
                    true
                }
            }
            6 -> {
                WithdrawFormBottomSheetFragment.run {
                    it as String
                    it.length > 0
                }
            }
            else -> {
                WithdrawFormBottomSheetFragment.run {
                    it as String
                    it.length > 0 && Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches()
                }
            }
        }
    }
}
