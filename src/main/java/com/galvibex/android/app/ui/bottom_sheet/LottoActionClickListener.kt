/*
 * Handles the lotto sheet's action button. Action 0 presses back on the host activity, or does
 * nothing if the fragment is detached. Any other action advances the sheet's flow based on its
 * current state: picking fills the remaining numbers at random and moves on to confirming a lucky
 * number, and picked numbers enter the lotto. States are set with postValue, so observers see them
 * on a later main-thread pass.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import java.util.Random

class LottoActionClickListener(private val fragment: LottoBottomSheetFragment,
                               private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.activity?.onBackPressed()
            else -> when (fragment.state.value) {
                LottoBottomSheetFragment.State.PICK_NUMBERS -> {
                    // Fill the remaining picks with distinct random numbers
                    while (fragment.selectedNumbers.size < fragment.pickLimit) {
                        // nextInt(60) yields 0..59, and a value already in the list is drawn
                        // again. With pickLimit 5 and three chosen, the loop ends only after two
                        // new values are added.
                        val number = Random().nextInt(60)
                        if (!fragment.selectedNumbers.contains(number)) fragment.selectedNumbers.add(number)
                    }
                    fragment.adapter.selectedNumber = Random().nextInt(60)
                    fragment.state.postValue(LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER)
                    fragment.adapter.setContextAndData(fragment.requireContext(), fragment.selectedNumbers)
                    fragment.updateNumberViews()
                }

                // Tapping while the lucky number is still to pick goes back to reviewing all
                // numbers and leaves them unchanged.
                LottoBottomSheetFragment.State.PICK_LUCKY_NUMBER -> fragment.state.postValue(LottoBottomSheetFragment.State.CONFIRM_OR_CANGE_ALL_NUMBER)

                LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER -> {
                    // Only the lucky number is re-rolled; the picked numbers are kept and the same
                    // state is posted again.
                    fragment.adapter.selectedNumber = Random().nextInt(60)
                    fragment.state.postValue(LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER)
                    fragment.adapter.setContextAndData(fragment.requireContext(), fragment.selectedNumbers)
                    fragment.updateNumberViews()
                }

                LottoBottomSheetFragment.State.PICKED_NUMBERS -> fragment.enterLotto()

                else -> {}
            }
        }
    }
}
