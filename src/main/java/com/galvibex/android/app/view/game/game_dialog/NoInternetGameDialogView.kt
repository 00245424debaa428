/*
 * Shows a retry dialog view only while the game state is DOWNLOADING_DATA_FAILED and hides it for
 * every other state. Its try-again button gets a press-effect touch listener at construction and,
 * once setData is called, a click handler that asks the screen controller to reload the game data.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.databinding.LayoutNoInternetGameDialogBinding
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class NoInternetGameDialogView : GameDialogView {

    lateinit var root: LayoutNoInternetGameDialogBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = LayoutNoInternetGameDialogBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setWidgets() {
        root.tryAgainBtn.setOnTouchListener(PressEffectListener(root.tryAgainBtn, PressEffectListener.Type.BUTTON))
    }

    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData, screenControllerInterface: ScreenControllerInterface) {
        // Tied to viewLifecycleOwner, so visibility follows the state only while that owner is
        // active.
        gameLiveData.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                GameLiveData.State.DOWNLOADING_DATA_FAILED -> visibility = View.VISIBLE
                else -> visibility = View.GONE
            }
        })
        // Calling setData again replaces this listener but adds another state observer.
        root.tryAgainBtn.setOnClickListener { screenControllerInterface.reloadGameData() }
    }
}
