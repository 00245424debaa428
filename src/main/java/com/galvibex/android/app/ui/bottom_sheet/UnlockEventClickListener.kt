/*
 * Codes 0 to 3 open or toast either the draw's link or the mining's promo link and code info.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import android.widget.Toast
import com.galvibex.android.app.utility.Utility

/**
 * Class used to apply [View.OnClickListener] to unlock event drawing/mining
 */
class UnlockEventClickListener(val fragment: UnlockEventBottomSheetFragment, val action: Int) : View.OnClickListener {

    /**
     * Codes 1 and 3 only show text in a toast; a null draw or mining gives a toast built from null
     * text.
     */
    override fun onClick(view: View?) {
        when (action) {
            // open the draw link
            0 -> {
                Utility.openCustomTab(fragment.requireContext(), fragment.draw?.url)
            }

            1 -> {
                Toast.makeText(fragment.context, (fragment.draw?.url), Toast.LENGTH_LONG).show()
            }

            // open the mining promo link
            2 -> {
                Utility.openCustomTab(fragment.requireContext(), fragment.mining?.promoUrl)
            }

            3 -> {
                Toast.makeText(fragment.context, (fragment.mining?.codeInfo), Toast.LENGTH_LONG).show()
            }

            // close
            4 -> {
                // Dismissing with state loss allowed also works after the activity has saved its
                // state.
                fragment.dismissAllowingStateLoss()
            }

            // submit the entered code
            else -> fragment.viewModel.also { viewModel ->
                val code = fragment.binding.codeInput.text?.toString() ?: ""
                // The code is submitted against the sheet's mining, which must be non-null here;
                // the fragment is passed so the view model can report back, and missing input text
                // becomes an empty code.
                viewModel.verify(fragment.mining!!, code, fragment)
            }
        }
    }
}
