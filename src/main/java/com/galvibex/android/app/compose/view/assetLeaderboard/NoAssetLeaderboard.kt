package com.galvibex.android.app.compose.view.assetLeaderboard

import androidx.compose.runtime.Composable
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.lucky_game.StayTunedMessage

/**
 * Shown in place of the leaderboard list when no asset leaderboard is running.
 */
@Composable
fun NoAssetLeaderboard() {
    StayTunedMessage(R.string.title_leaderboard)
}
