/*
 * Scrolls the lotto sheet to the section chosen by place when run. Place 4 scrolls to the very
 * bottom, and place 5 first makes the ticket container visible. Any unlisted value falls back to
 * the numbers section.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

class LottoScrollRunnable(private val fragment: LottoBottomSheetFragment, private val place: Int) : Runnable {

    override fun run() {
        when (place) {
            0 -> LottoBottomSheetFragment.scrollTo(fragment.binding.luckyNumberSection)
            1 -> LottoBottomSheetFragment.scrollTo(fragment.binding.confirmSection)
            2 -> LottoBottomSheetFragment.scrollTo(fragment.binding.resultSection)
            3 -> LottoBottomSheetFragment.scrollTo(fragment.binding.headerSection)
            4 -> fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            // When ticketContainer is null, place 5 does nothing at all.
            5 -> if (fragment.binding.ticketContainer != null) {
                fragment.binding.ticketContainer.visibility = View.VISIBLE
                LottoBottomSheetFragment.scrollTo(fragment.binding.ticketSection)
            }
            else -> LottoBottomSheetFragment.scrollTo(fragment.binding.numbersSection)
        }
    }
}
