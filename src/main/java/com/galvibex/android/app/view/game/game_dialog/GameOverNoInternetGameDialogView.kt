/*
 * Game-over dialog for a lost connection. It zooms in when the observed state is
 * GAME_OVER_NO_INTERNET and zooms out for any other state, using the base show and hide methods.
 * The send-again button passes the retry to the game controller; the dialog does not hide itself
 * but waits for the next state change.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGameOverNoInternetGameDialogBinding
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class GameOverNoInternetGameDialogView(context: Context, attrs: AttributeSet?) : GameDialogView(context, attrs) {
    lateinit var root: LayoutGameOverNoInternetGameDialogBinding

    init {
        init()
    }

    private fun init() {
        root = LayoutGameOverNoInternetGameDialogBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // Touch listeners give both buttons the press effect, and setData sets the click actions.
        root.sendAgainBtn.setOnTouchListener(PressEffectListener(root.sendAgainBtn, PressEffectListener.Type.BUTTON))
        root.closeBtn.setOnTouchListener(PressEffectListener(root.closeBtn, PressEffectListener.Type.BUTTON))
    }

    /**
     * Observes state for the owner's lifecycle; calling it again adds another observer and
     * replaces the click listeners.
     */
    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData, gameController: GameController) {
        gameLiveData.state.observe(viewLifecycleOwner) { state ->
            if (state == GameLiveData.State.GAME_OVER_NO_INTERNET) {
                // The base methods ignore calls that don't change visibility, so a repeated state
                // won't restart an animation.
                showDialog()
            } else {
                hideDialog()
            }
        }

        // Each tap calls the controller again, and only a later state change hides the dialog.
        root.sendAgainBtn.setOnClickListener { gameController.sendAgainGameOver() }
        // Consumes clicks without any action
        root.closeBtn.setOnClickListener { }
    }
}
