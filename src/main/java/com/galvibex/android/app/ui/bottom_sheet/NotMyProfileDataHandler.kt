/*
 * Fills the profile sheet for another user. Code 0 receives the Profile and shows the content, and
 * other codes receive that user's high scores and replace the game list.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.model.Profile

class NotMyProfileDataHandler(private val fragment: NotMyProfileBottomSheetFragment, private val action: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                it as Profile
                // The loading view is hidden before the content is shown and filled.
                fragment.binding.loadingView.visibility = View.GONE
                fragment.binding.apply {
                    contentView.visibility = View.VISIBLE
                    // The header gets false and null for its other two arguments.
                    profileHeader.setData(it, false, null)
                    profileInfo.setData(it)
                }
            }
            else -> {
                it as ArrayList<GameHighScore>
                fragment.adapter.let { adapter ->
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                    adapter.appendItems(it)
                }
                // An empty list hides both the title and the list, and any items make both
                // visible.
                if (it.size > 0) {
                    fragment.binding.apply {
                        gamesTitle.visibility = View.VISIBLE
                        gamesList.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding.apply {
                        gamesTitle.visibility = View.GONE
                        gamesList.visibility = View.GONE
                    }
                }
            }
        }
    }
}
