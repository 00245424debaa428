/*
 * Builds the signpost dialog shown after gameplay and gives it callbacks that send each feature
 * type to the matching sheet or screen on the home activity. The dialog's level, mission order,
 * mission count and reward image come from the play tab's view model, reached through the
 * activity's adapter, so that tab must exist and be a PlayFragment for the casts to succeed.
 * Closing the dialog and starting the next mission both end in onLevelClaimed with null arguments.
 */
package com.galvibex.android.app.ui.activity

import android.os.Handler
import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.signpost.Callback
import com.galvibex.android.app.compose.view.signpost.SignPostDialog
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.PiggyBankBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.RafflesBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.fragment.PlayFragment
import kotlin.jvm.internal.Ref

/**
 * The dialog type is read from type.element each time invoke runs, so it reflects whatever the
 * holder last stored there.
 */
class GameplaySignPostContent(
    val type: Ref.ObjectRef<HomeActivity.SignPostType>,
    private val homeActivity: HomeActivity,
    private val lastPlayedGame: NewGame,
) {
    @Composable
    fun invoke(){
        // Level and mission order default to 1 when there is no mission. The count passed is
        // levelMissions.size - 1, so five missions give 4 and an empty list gives -1.
        SignPostDialog(
            type.element,
            object : Callback {

                // This parameter shadows the constructor's type, so the branch follows the type
                // the dialog reports rather than type.element.
                override fun openFeature(type: HomeActivity.SignPostType) {
                    when (type) {

                        HomeActivity.SignPostType.WHEEL_OF_FORTUNE -> {
                            LuckyGameBottomSheetFragment.show(homeActivity)
                        }

                        HomeActivity.SignPostType.DAILY_REWARD -> {
                            StreakBottomSheetFragment.show(homeActivity, null)
                        }

                        // The three mission kinds take no action from this callback.
                        HomeActivity.SignPostType.MISSION, HomeActivity.SignPostType.MINI_MISSION, HomeActivity.SignPostType.MINI_MISSION_NEW_GAME -> {
                        }

                        HomeActivity.SignPostType.LOTTO -> {
                            homeActivity.showLottoSheet()
                        }

                        HomeActivity.SignPostType.PIGGY_BANK -> {
                            PiggyBankBottomSheetFragment.show(homeActivity)
                        }

                        HomeActivity.SignPostType.DRAW -> {
                            homeActivity.openWeeklyDraws()
                        }

                        HomeActivity.SignPostType.RAFFLE -> {
                            RafflesBottomSheetFragment.show(homeActivity)
                        }

                        HomeActivity.SignPostType.MINING -> {
                            homeActivity.openMinings()
                        }

                        HomeActivity.SignPostType.LEADERBOARD -> {
                            homeActivity.openLeaderboard()
                        }

                        // A standalone game-over opens the same lucky-game sheet as the wheel of
                        // fortune.
                        HomeActivity.SignPostType.STANDALONE_GAME_OVER -> {
                            LuckyGameBottomSheetFragment.show(homeActivity)
                        }
                    }
                }

                override fun onSignPostDialogClosed() {
                    homeActivity.onLevelClaimed(null, null)
                }

                override fun changeGame() {
                    homeActivity.showChangeGameScreen(lastPlayedGame)
                }

                // The game argument is unused; the play tab's play action runs first, then the
                // next mission starts 500 ms later through a Handler on the current thread's
                // looper.
                override fun playNextMission(game: NewGame?) {
                    (homeActivity.adapter?.getItem(homeActivity.tabs.PLAY) as PlayFragment).onPlayClicked()

                    Handler().postDelayed({ startNextMission(homeActivity) }, 500)
                }
            },
            (homeActivity.adapter?.getItem(homeActivity.tabs.PLAY) as PlayFragment).viewModel.currentMission?.level
                ?: 1,
            (homeActivity.adapter?.getItem(homeActivity.tabs.PLAY) as PlayFragment).viewModel.currentMission?.missionOrder
                ?: 1,
            (homeActivity.adapter?.getItem(homeActivity.tabs.PLAY) as PlayFragment).viewModel.levelMissions.size -1,
            (homeActivity.adapter?.getItem(homeActivity.tabs.PLAY) as PlayFragment).viewModel.levelRewardPack?.closedImage,
            false,
            null,
            drawFlow = homeActivity.draw,
            leaderboardFlow = homeActivity.leaderboard,
        )
    }
    companion object{
        /**
         * Any exception from onLevelClaimed is caught and dropped, so the delayed call ends
         * without raising.
         */
        fun startNextMission(activity: HomeActivity) {
            try {
                activity.onLevelClaimed(null, null)
            }catch (ignored: Exception){}
        }
    }
}
