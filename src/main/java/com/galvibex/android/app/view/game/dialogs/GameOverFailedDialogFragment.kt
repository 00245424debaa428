/*
 * Shows the failed game-over screen as a Compose SignPostDialog inside the binding's ComposeView.
 * Its callbacks map onto the controllers. Closing the signpost closes the game, and playing the
 * next mission restarts the current game. Changing game does nothing. Opening a feature shows the
 * lucky game bottom sheet only when the wheel-of-fortune onboarding preference is true, and
 * otherwise closes the game.
 */
package com.galvibex.android.app.view.game.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.signpost.Callback
import com.galvibex.android.app.compose.view.signpost.SignPostDialog
import com.galvibex.android.app.databinding.LayoutDialogGameOverFailedBinding
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.view.game.game_dialog.GameDialogView

class GameOverFailedDialogFragment : GameDialogView {

    lateinit var root: LayoutDialogGameOverFailedBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_game_over_failed, this, true)
    }

    fun setData(mission: LevelMission, gameController: GameController, screenControllerInterface: ScreenControllerInterface, activity: FragmentActivity?) {
        root.composeView.apply {

            setContent {
                SignPostDialog(
                    HomeActivity.SignPostType.STANDALONE_GAME_OVER,
                    object : Callback {
                        override fun onSignPostDialogClosed() {
                            screenControllerInterface.closeGame()
                        }

                        override fun playNextMission(game: NewGame?) {
                            // The passed game is ignored; the controller restarts the current game
                            // instead.
                            gameController.restart()
                        }

                        override fun changeGame() {
                        }

                        override fun openFeature(type: HomeActivity.SignPostType) {
                            // The requested feature type is not checked; only the preference
                            // decides between the bottom sheet and closing.
                            if (PrefsUtils.isWheelOfFortuneOnboarding()) {
                                LuckyGameBottomSheetFragment.show(activity)
                            } else {
                                screenControllerInterface.closeGame()
                            }
                        }
                    },
                    mission.level,
                    mission.missionOrder - 1,
                    mission.missionsInLevelCount,
                    mission.levelReward?.assetPack?.closedImage
                )
            }
            disposeComposition()
        }
    }
}
