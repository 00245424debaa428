/*
 * Shows the match-3 game toolbar, whose buttons and title follow the game's state and mute flag.
 * Construction inflates the binding and gives each button a press effect. The state, mute and
 * click wiring only exists once setData is called, which also stores the GameLiveData the sound
 * button reads later.
 */
package com.galvibex.android.app.view.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutNewGameToolbarMatch3Binding
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.GameLiveData.State
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class Match3GameToolbarView : FrameLayout {

    /**
     * Set in init during construction, so it is ready before setData runs.
     */
    lateinit var root: LayoutNewGameToolbarMatch3Binding

    /**
     * Assigned only in setData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameLiveData: GameLiveData

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = LayoutNewGameToolbarMatch3Binding.inflate(LayoutInflater.from(context), this, true)

        setWidgets()
    }

    private fun setWidgets() {
        // The touch listeners give only the press effect; the click actions are attached
        // separately in setData.
        root.closeBtn.setOnTouchListener(PressEffectListener(root.closeBtn, PressEffectListener.Type.BUTTON))
        root.soundBtn.setOnTouchListener(PressEffectListener(root.soundBtn, PressEffectListener.Type.BUTTON))
        root.shareBtn.setOnTouchListener(PressEffectListener(root.shareBtn, PressEffectListener.Type.BUTTON))
        root.pauseBtn.setOnTouchListener(PressEffectListener(root.pauseBtn, PressEffectListener.Type.BUTTON))
    }

    fun setData(viewLifecycleOwner: LifecycleOwner,
                gameLiveData: GameLiveData,
                gameController: GameController,
                screenController: ScreenControllerInterface) {
        this.gameLiveData = gameLiveData
        gameLiveData.state.observe(viewLifecycleOwner) { state ->
            root.closeBtn.visibility = View.VISIBLE
            root.shareBtn.visibility = View.VISIBLE
            root.pauseBtn.visibility = View.GONE
            root.tvGameTitle.text = ""
            when (state) {
                State.STARTED -> {
                    // While a game runs, pause is the only visible button.
                    root.pauseBtn.visibility = View.VISIBLE
                    root.closeBtn.visibility = View.GONE
                    root.shareBtn.visibility = View.GONE
                    root.tvGameTitle.text = ""
                }
                State.PAUSED -> {
                    root.tvGameTitle.text = context.getString(R.string.text_game_paused)
                    root.shareBtn.visibility = View.GONE
                }
                // Both game-over states keep the default buttons and only set their own title.
                State.GAME_OVER_SUCCESS -> root.tvGameTitle.text = context.getString(R.string.text_quest_successful)
                State.GAME_OVER_FAILED -> root.tvGameTitle.text = context.getString(R.string.text_mission_failed)
                else -> {
                }
            }
        }
        gameLiveData.muted.observe(viewLifecycleOwner) { muted ->
            if (muted) {
                root.soundBtn.setImageResource(R.drawable.ic_sound_off)
            } else
                root.soundBtn.setImageResource(R.drawable.ic_sound_on)
        }
        root.shareBtn.setOnClickListener { screenController.shareGame() }
        root.closeBtn.setOnClickListener { screenController.closeGame() }
        // Toggles by negating the current muted value, so muted must already hold a value when
        // tapped, or the non-null assertion throws.
        root.soundBtn.setOnClickListener { gameController.mute(!gameLiveData.muted.value!!) }
        root.pauseBtn.setOnClickListener { gameController.pause() }
    }
}
