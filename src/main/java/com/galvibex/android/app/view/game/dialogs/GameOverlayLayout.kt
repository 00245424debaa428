/*
 * Shows the game's overlay dialogs in one shared ComposeView and switches between them as the game
 * state changes. setData observes the state LiveData and sends each state to a private setter,
 * except EXTRA_LIFE, whose setter is public. Each setter replaces the ComposeView content with a
 * dialog whose buttons call back into GameController or ScreenControllerInterface, then makes the
 * view visible. Any other state hides the view. Only one dialog can be shown at a time, because
 * all setters write into the same view.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.compose.view.game.BeforeGameDialog
import com.galvibex.android.app.compose.view.game.GameExtraLifeDialog
import com.galvibex.android.app.compose.view.game.GameOverFailed
import com.galvibex.android.app.compose.view.game.GamePauseDialog
import com.galvibex.android.app.databinding.LayoutGameOverlayBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameOverlayLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned during construction by init(), so it can be read as soon as the constructor
     * returns.
     */
    lateinit var root: LayoutGameOverlayBinding

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout.
        root = LayoutGameOverlayBinding.inflate(inflater, this, true)
    }

    /**
     * playAgain only decides whether the change-game option is offered; play restarts the game
     * through the controller.
     */
    private fun setBeforeGame(gameController: GameController, screenController: ScreenControllerInterface, data: GameLiveData, playAgain: Boolean) {
        val composeView = root.composeView
        composeView.setContent {
            // playCount reads the current score snapshot and falls back to 0 while the LiveData
            // has no value yet.
            BeforeGameDialog(
                onPlay = {
                    gameController.restart()
                },
                onChangeGame = {
                    screenController.changeGame()
                },
                game = data.game,
                playCount = data.score.value ?: 0,
                questGameObject = data.questGameObjects,
                canChangeGame = playAgain
            )
        }
        composeView.disposeComposition()
        root.composeView.visibility = VISIBLE
    }

    /**
     * Keep playing asks the screen controller to buy a life, while giving up tells the controller
     * that no extra life was taken.
     */
    fun setExtraLife(gameController: GameController, screenController: ScreenControllerInterface, data: GameLiveData) {
        val composeView = root.composeView
        composeView.setContent {
            // The gem price comes from remote config and defaults to 1 when the key gives no
            // value. lives is fed from score and score from playTime, and both fall back to 0 when
            // empty.
            GameExtraLifeDialog(
                onKeepPlaying = {
                    screenController.buyExtraLife(
                        RemoteConfig.getIntValue(
                            "extra_life_set_price_in_gems",
                            1
                        )
                    )
                },
                onGiveUp = {
                    gameController.getExtraLife(false)
                },
                game = data.game,
                lives = data.score.value ?: 0,
                score = gameController.gameLiveData.playTime.value ?: 0,
                questGameObject = data.questGameObjects
            )
        }
        composeView.disposeComposition()
        root.composeView.visibility = VISIBLE
    }

    /**
     * Play again restarts the game through the controller, and change game goes to the screen
     * controller, as in the before-game dialog.
     */
    private fun setGameOverFailed(
        gameController: GameController,
        controller: ScreenControllerInterface,
        gameLiveData: GameLiveData
    ) {
        val composeView = root.composeView
        composeView.setContent {
            GameOverFailed(
                onPlayAgain = {
                    gameController.restart()
                },
                onChangeGame = { controller.changeGame() },
                game = gameLiveData.game,
                lives = gameLiveData.score.value ?: 0,
                score = gameController.gameLiveData.playTime.value ?: 0,
                questGameObject = gameLiveData.questGameObjects
            )
        }
        composeView.disposeComposition()
        root.composeView.visibility = VISIBLE
    }

    /**
     * score arrives as a nullable snapshot and becomes 0 when absent.
     */
    private fun setPause(
        gameController: GameController,
        screenController: ScreenControllerInterface,
        game: NewGame,
        score: Int?
    ) {
        // The state and reward flows are fixed for this dialog and nothing updates them
        // afterwards.
        val state = MutableStateFlow(PausedDialogFragment.State.DEFAULT).asStateFlow()
        val reward = MutableStateFlow(VirtualToken.testInstance).asStateFlow()
        // A muted value of null counts as not muted, so sound starts on unless muted is exactly
        // true.
        val mutableSound = MutableStateFlow(gameController.gameLiveData.muted.value != true)
        val sound = mutableSound.asStateFlow()
        val composeView = root.composeView
        composeView.setContent {
            // Toggling sound updates the controller with the inverse flag and the local flow, so
            // the dialog shows the new setting without re-reading LiveData. Dismiss continues the
            // game, while resume submits the score.
            GamePauseDialog(
                onDismiss = {
                    gameController.continueGame()
                },
                onResume = {
                    gameController.submitScore()
                },
                onSelect = {
                    gameController.mute(!it)
                    mutableSound.value = it
                },
                soundTmp = sound,
                enabled = false,
                stateTmp = state,
                rewardTmp = reward,
                second = false,
                game = game,
                score = score ?: 0,
                count = gameController.gameLiveData.playTime.value ?: 0,
                quest = gameController.gameLiveData.questGameObjects
            )
        }
        composeView.disposeComposition()
        root.composeView.visibility = VISIBLE
    }

    /**
     * Each call registers another observer on the state LiveData. For this reason it should run
     * once per view lifecycle, or the dialogs would be set more than once for each change.
     */
    fun setData(
        viewLifecycleOwner: LifecycleOwner,
        gameLiveData: GameLiveData,
        gameController: GameController,
        screenControllerInterface: ScreenControllerInterface,
        playAgain: Boolean
    ) {
        // The observer is tied to viewLifecycleOwner, so it stops delivering updates once that
        // lifecycle is destroyed.
        gameLiveData.state.observe(viewLifecycleOwner) {
            when (it) {
                GameLiveData.State.LOADED -> {
                    // The playAgain value captured at the setData call is used for every later
                    // LOADED state.
                    setBeforeGame(gameController, screenControllerInterface, gameLiveData, playAgain)
                }

                GameLiveData.State.GAME_OVER_FAILED -> {
                    setGameOverFailed(gameController, screenControllerInterface, gameLiveData)
                }

                GameLiveData.State.PAUSED -> {
                    setPause(
                        gameController = gameController,
                        screenController = screenControllerInterface,
                        game = gameLiveData.game,
                        score = gameLiveData.score.value
                    )
                }

                GameLiveData.State.EXTRA_LIFE -> {
                    setExtraLife(
                        gameController = gameController,
                        screenController = screenControllerInterface,
                        data = gameLiveData
                    )
                }

                // Any other state, including null, hides the overlay
                else -> {
                    root.composeView.visibility = GONE
                }
            }
        }
    }
}
