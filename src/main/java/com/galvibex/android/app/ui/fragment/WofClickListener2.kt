package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.model.luckyGame.LuckyGame
import kotlin.jvm.internal.Ref

/**
 * Both modes do the same thing: select the game and reload the initial data at most once.
 */
class WofClickListener2(val fragment: WofFragment, val game: LuckyGame, val pendingReload: Ref.BooleanRef, val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Taps are ignored while busy, so the current game cannot change during a spin.
                if (!fragment.viewModel.busy) {
                    fragment.viewModel.currentGame.postValue(game)
                    if (pendingReload.element) {
                        // The flag is shared by reference and cleared before loading, so only the
                        // first tap reloads.
                        pendingReload.element = false
                        fragment.viewModel.loadInitialData()
                    }
                }
            }
            else -> {
                if (!fragment.viewModel.busy) {
                    fragment.viewModel.currentGame.postValue(game)
                    if (pendingReload.element) {
                        pendingReload.element = false
                        fragment.viewModel.loadInitialData()
                    }
                }
            }
        }
    }

}
