/*
 * Renders the signpost dialog for one signpost type, reading the level, mission order, mission
 * count and next reward image from the PLAY tab's PlayFragment view model. The dialog gets a
 * SignpostCallback built from the same reward, claimed level and played game, plus the activity's
 * draw and leaderboard data.
 */
package com.galvibex.android.app.ui.activity

import androidx.compose.runtime.Composable
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.compose.view.signpost.SignPostDialog
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.fragment.PlayFragment

class SignpostDialogContent(private val activity: HomeActivity,
                            private val levelReward: ClaimLevelRpcResponse.RewardResult?,
                            private val type: HomeActivity.SignPostType,
                            private val playedGame: NewGame?,
                            private val claimedLevel: Int?) {
    @Composable
    fun Content() {
        // The adapter must be set and its PLAY item must be a PlayFragment, or the cast throws;
        // the later lookups fetch the same item again.
        val playFragment = activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment

        val mission = playFragment.viewModel.currentMission
        // With no current mission, level 1 is shown.
        val level = mission?.level ?: 1

        val levelFragment = activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment
        // One less than the number of level missions: 5 missions give 4, and an empty list gives
        // -1.
        val missionCount = levelFragment.viewModel.levelMissions.size - 1

        val levelFragment2 = activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment
        // Defaults to 1 when there is no current mission.
        val missionOrder = levelFragment2.viewModel.currentMission?.missionOrder ?: 1

        val levelFragment3 = activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment
        val nextGame = levelFragment3.viewModel.levelRewardPack

        // Null when the view model has no reward pack, so the dialog gets no image.
        val imageUri = nextGame?.closedImage

        SignPostDialog(
            type = type,
            SignpostCallback(activity, levelReward, claimedLevel, playedGame),
            level, missionOrder, missionCount,
            imageUrl = imageUri,
            claimLevelReward = levelReward != null,
            game = playedGame,
            activity.draw, activity.leaderboard,
        )
    }
}
