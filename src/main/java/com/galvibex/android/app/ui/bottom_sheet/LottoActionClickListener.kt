package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import java.util.Random

class LottoActionClickListener(private val fragment: LottoBottomSheetFragment,
                               private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.activity?.onBackPressed()
            else -> when (fragment.stateLiveData.value) {
                LottoBottomSheetFragment.State.SELECT_OWN_SYMBOLS -> {
                    // Fill the remaining picks with distinct random numbers
                    while (fragment.numbers.size < fragment.pickCount) {
                        // Draws span 0 to 59 and duplicates are skipped, so the loop ends only if
                        // pickCount is at most 60.
                        val number = Random().nextInt(60)
                        if (!fragment.numbers.contains(number)) fragment.numbers.add(number)
                    }
                    // The lucky number is drawn separately and may equal one of the picked
                    // numbers.
                    fragment.lottoAdapter.selectedNumber = Random().nextInt(60)
                    // postValue applies the state later on the main thread, so the adapter update
                    // and refresh below run before observers see it.
                    fragment.stateLiveData.postValue(LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER)
                    fragment.lottoAdapter.setContextAndData(fragment.requireContext(), fragment.numbers)
                    fragment.refreshNumbers()
                }

                // Tapping in the error state goes back to reviewing all numbers and leaves them
                // unchanged.
                LottoBottomSheetFragment.State.ERROR -> fragment.stateLiveData.postValue(LottoBottomSheetFragment.State.CONFIRM_OR_CANGE_ALL_NUMBER)

                LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER -> {
                    // Only the lucky number is redrawn here. The picked numbers are kept.
                    fragment.lottoAdapter.selectedNumber = Random().nextInt(60)
                    fragment.stateLiveData.postValue(LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER)
                    fragment.lottoAdapter.setContextAndData(fragment.requireContext(), fragment.numbers)
                    fragment.refreshNumbers()
                }

                LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER_ERROR -> fragment.confirmEntry()

                else -> {}
            }
        }
    }
}
