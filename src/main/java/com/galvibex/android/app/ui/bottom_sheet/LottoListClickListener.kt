/*
 * Handles clicks for the lotto list sheet in two modes. Mode 0 opens the how-it-works sheet with
 * the first lotto's prizes. Any other mode moves the fragment through its steps, and steps 3 and 4
 * close the flow. It reads and writes the fragment's viewModel, binding and step directly.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

class LottoListClickListener(private val fragment: LottoListBottomSheetFragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                with(fragment) {
                    // Nothing opens while the lotto list is empty, since index 0 would not exist.
                    if (viewModel.lottos.isNotEmpty()) HowLottoWorksBottomSheetFragment.show(
                        requireActivity(),
                        viewModel.lottos[0].prizes
                    )
                }
            }
            else -> {
                with(fragment) {
                    // Steps 3 and 4 end the flow; any other step, such as 2, becomes 3 and is then
                    // shown through showCurrentStep.
                    when (step) {
                        3 -> {
                            binding.binSticker.performClick()
                            binding.winningLayout.visibility = View.GONE
                        }
                        4 -> {
                            binding.winningLayout.visibility = View.GONE
                            activity?.onBackPressed()
                        }
                        else -> {
                            step++
                            showCurrentStep()
                        }
                    }
                }
            }
        }
    }
}
