/*
 * Handles clicks on the withdraw form: code 0 toggles the expandable content, and any other code
 * triggers a back press.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

// action 0 toggles the expandable content, any other value closes the sheet
class WithdrawFormClickListener(val fragment: WithdrawFormBottomSheetFragment, val action: Int)
  : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> {
				// Only GONE counts as hidden, so INVISIBLE content is switched to GONE.
				if (fragment.binding.expandableContent.visibility == View.GONE) {
					fragment.binding.expandableContent.visibility = View.VISIBLE
				} else {
					fragment.binding.expandableContent.visibility = View.GONE
				}
			}
			else -> {
				fragment.activity?.onBackPressed()
			}
		}
	}
}
