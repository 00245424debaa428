/*
 * A pause dialog view that hosts a Compose GamePauseDialog inside a data-binding layout. The
 * dialog reads three state flows: the exit step (state), the reward (reward) and a sound flag that
 * each setData call builds from the game's muted value. Dismissing the dialog continues the game.
 * The button wired to onResume works in two steps: the first press moves state from DEFAULT to
 * CONFIRM_EXIT, and the second press closes the game. Changing the sound toggle mutes or unmutes
 * the game controller.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R

import com.galvibex.android.app.compose.view.game.GamePauseDialog
import com.galvibex.android.app.databinding.LayoutDialogPausedMissionBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.game.game_dialog.GameDialogView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PausedDialogFragment(context: Context, attrs: AttributeSet?) : GameDialogView(context, attrs) {

    /**
     * DEFAULT means the next press asks for confirmation, and CONFIRM_EXIT means the next press
     * closes the game.
     */
    enum class State {
        DEFAULT,
        CONFIRM_EXIT
    }

    lateinit var root: LayoutDialogPausedMissionBinding

    /**
     * The mutable flows are public, and the composable only receives the read-only views built
     * from them.
     */
    val _state: MutableStateFlow<State> = MutableStateFlow(State.DEFAULT)
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * The reward starts as VirtualToken.testInstance, and nothing in this class emits another
     * value.
     */
    val _reward: MutableStateFlow<VirtualToken> =
        MutableStateFlow(VirtualToken.testInstance)
    val reward: StateFlow<VirtualToken> = _reward.asStateFlow()


    init {
        init()
    }

    private fun init() {
        root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_paused_mission, this, true)
    }

    /**
     * All three callbacks capture gameController and screenControllerInterface, so a later call
     * replaces them by setting new content.
     */
    fun setData(
        hasInGameReward: Boolean,
        livesEnabled: Boolean,
        gameController: GameController,
        screenControllerInterface: ScreenControllerInterface
    ) {
        // Sound is on while the game is not muted
        val _sound: MutableStateFlow<Boolean> =
            MutableStateFlow(!(gameController.gameLiveData.muted.value ?: false))
        val sound: StateFlow<Boolean> = _sound.asStateFlow()
        root.composeView.apply {
            setContent {
                // In onSelect, it is true when sound should be on, so it is negated for mute, and
                // _sound is updated so the toggle redraws.
                GamePauseDialog(
                    onDismiss = { gameController.continueGame() },
                    onResume = {
                        when (state.value) {
                            State.DEFAULT -> {
                                // The dialog stays open here, and the composable observes the new
                                // state to show the confirmation step.
                                _state.value = State.CONFIRM_EXIT
                            }

                            State.CONFIRM_EXIT -> {
                                screenControllerInterface.closeGame()
                            }
                        }
                    },
                    onSelect = {
                        gameController.mute(!it)
                        _sound.value = it
                    },
                    soundTmp = sound,
                    enabled = livesEnabled,
                    stateTmp = state,
                    rewardTmp = reward,
                    second = hasInGameReward
                )
            }
            disposeComposition()
        }
    }
}
