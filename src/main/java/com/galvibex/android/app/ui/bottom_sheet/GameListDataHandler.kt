/*
 * Applies observed data to the game list bottom sheet, with the action code picking the data type.
 * Code 0 shows a loaded page of high scores, 1 sets the adapter's list type, and other codes
 * handle the empty-result flag. A value of the wrong type throws ClassCastException.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.viewModel.GameListViewModel

class GameListDataHandler(private val fragment: GameListBottomSheetFragment, private val action: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                // The generic cast is unchecked, so only the list type is verified here, not its
                // element type.
                it as ArrayList<GameHighScore>
                fragment.apply {
                    binding.list.apply {
                        setLoading(false)
                        visibility = View.VISIBLE
                    }
                    binding.loadingView.visibility = View.GONE
                    // Only the first delivery after loadOnStart is set clears the old items. Later
                    // deliveries append, so pages accumulate in order.
                    if (loadOnStart) {
                        loadOnStart = false
                        adapter.apply {
                            items.clear()
                            notifyDataSetChanged()
                        }
                    }
                    adapter.apply {
                        appendItems(it)
                    }
                }
            }
            1 -> {
                it as GameListViewModel.Type
                fragment.apply {
                    // Setting the adapter type does not call any notify method here.
                    adapter.type = it
                }
            }
            else -> {
                it as Boolean
                GameListBottomSheetFragment.apply {
                    // Only true changes views. A false value leaves noHighscores and the loading
                    // view as they were.
                    if (it) {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.noHighscores.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
