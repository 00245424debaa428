/*
 * Handles the two buttons of the item purchase dialog: action 0 only closes it, and any other code
 * requests the purchase and then closes it.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View

class BuyInGameItemClickListener(
    private val fragment: BuyInGameItemDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> fragment.dismissAllowingStateLoss()
            else -> {
                // With a null callback the dialog closes without buying.
                fragment.callback?.purchaseItem(fragment.item)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
