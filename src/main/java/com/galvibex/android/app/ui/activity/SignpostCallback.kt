/*
 * Answers the signpost dialog's callbacks by forwarding them to HomeActivity. Closing the dialog
 * reports the level claim; feature types open a bottom sheet or a HomeActivity screen.
 * playNextMission either starts play or hands the level reward to the PLAY tab, then reports the
 * claim 500 ms later. The reward, claimed level and played game are fixed when the callback is
 * built.
 */
package com.galvibex.android.app.ui.activity

import android.os.Handler
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.compose.view.signpost.Callback
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.PiggyBankBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.RafflesBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.fragment.PlayFragment

/**
 * A null levelReward means no level reward is being claimed, which changes what playNextMission
 * does.
 */
class SignpostCallback(
    private val activity: HomeActivity,
    private val levelReward: ClaimLevelRpcResponse.RewardResult?,
    private val claimedLevel: Int?,
    private val playedGame: NewGame?
) : Callback {


    override fun changeGame() {
        activity.showChangeGameScreen(playedGame)
    }

    override fun onSignPostDialogClosed() {
        // Reports the claim even when levelReward and claimedLevel are null.
        activity.onLevelClaimed(levelReward, claimedLevel)
    }

    /**
     * MISSION, MINI_MISSION and MINI_MISSION_NEW_GAME open nothing here. WHEEL_OF_FORTUNE and
     * STANDALONE_GAME_OVER both open the lucky game sheet.
     */
    override fun openFeature(type: HomeActivity.SignPostType) {
        when (type) {
            HomeActivity.SignPostType.WHEEL_OF_FORTUNE -> LuckyGameBottomSheetFragment.show(activity)
            HomeActivity.SignPostType.DAILY_REWARD -> StreakBottomSheetFragment.show(activity, null)
            HomeActivity.SignPostType.MISSION -> {}
            HomeActivity.SignPostType.MINI_MISSION -> {}
            HomeActivity.SignPostType.LOTTO -> activity.showLottoSheet()
            HomeActivity.SignPostType.PIGGY_BANK -> PiggyBankBottomSheetFragment.show(activity)
            HomeActivity.SignPostType.DRAW -> activity.openWeeklyDraws()
            HomeActivity.SignPostType.RAFFLE -> RafflesBottomSheetFragment.show(activity)
            HomeActivity.SignPostType.MINING -> activity.openMinings()
            HomeActivity.SignPostType.LEADERBOARD -> activity.openLeaderboard()
            HomeActivity.SignPostType.MINI_MISSION_NEW_GAME -> {}
            HomeActivity.SignPostType.STANDALONE_GAME_OVER -> LuckyGameBottomSheetFragment.show(activity)
        }
    }

    override fun playNextMission(game: NewGame?) {
        // Requires the activity's adapter to be set and its PLAY tab item to be a PlayFragment;
        // otherwise this cast throws.
        val playFragment = activity.adapter?.getItem(activity.tabs.PLAY) as PlayFragment
        if (levelReward == null) {
            playFragment.onPlayClicked()
        } else {
            // With a reward, the fragment gets its virtual tokens and the claimed level instead of
            // starting play.
            playFragment.levelClaimed(levelReward.rewardVirtualTokens, claimedLevel)
        }
        // Handler() binds to the looper of the calling thread, so the delayed report runs on that
        // thread.
        val handler = Handler()
        handler.postDelayed(
            {
                try {
                    // Any exception from the delayed onLevelClaimed is swallowed, so it cannot
                    // crash the app after the activity's state has changed.
                    activity.onLevelClaimed(levelReward, claimedLevel)
                } catch (e: Exception) {
                }
            },
            500L
        )
    }
}
