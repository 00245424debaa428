/*
 * Loading panel for the game-over step. It inflates its own layout and colours the progress
 * indicator white. setData then ties its visibility to the game state: VISIBLE for
 * GAME_OVER_LOADING and GONE for any other state.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGameOverLoadingDialogBinding
import com.galvibex.android.app.utility.game.GameLiveData

class GameOverLoadingGameDialogView(context: Context, attrs: AttributeSet?) : GameDialogView(context, attrs) {
    /**
     * Assigned during construction, so it is ready before setData runs.
     */
    lateinit var root: LayoutGameOverLoadingDialogBinding

    init {
        init()
    }

    private fun init() {
        // With attachToParent true, the inflated layout becomes this frame's child.
        root = LayoutGameOverLoadingDialogBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // Passes the white colour resource id to the progress widget.
        root.progress.setColor(R.color.white)
    }

    /**
     * Each call adds another observer, which LiveData removes when the owner's lifecycle is
     * destroyed.
     */
    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData) {
        // Visibility is switched directly, without the dialog animations
        gameLiveData.state.observe(viewLifecycleOwner) { state ->
            if (state == GameLiveData.State.GAME_OVER_LOADING) {
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }
}
