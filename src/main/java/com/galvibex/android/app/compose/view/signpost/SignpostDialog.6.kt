/*
 * Chooses a localized title for each sign post type, reading strings through stringResource so it
 * must run inside composition. The when is an exhaustive expression with no else branch, so a new
 * SignPostType value fails to compile until it gets a title here. The file annotations place the
 * function in the Java facade class SignpostDialogKt.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.activity.HomeActivity

// Picks the title text for a sign post type, filling in the level number
// where the text needs it.
@Composable
fun getTitle(type: HomeActivity.SignPostType, level: Int): String =
    when (type) {
        HomeActivity.SignPostType.WHEEL_OF_FORTUNE -> stringResource(R.string.text_lucky_games_unlocked)
        // Both mission kinds share one title, with level passed as its format argument, so level 5
        // is formatted into that text.
        HomeActivity.SignPostType.MISSION, HomeActivity.SignPostType.MINI_MISSION -> stringResource(R.string.text_level_x_rewards_awaits, level)
        HomeActivity.SignPostType.LOTTO -> stringResource(R.string.text_lotto_unlocked)
        HomeActivity.SignPostType.PIGGY_BANK -> stringResource(R.string.text_piggy_bank_unlocked)
        HomeActivity.SignPostType.DRAW -> stringResource(R.string.text_lucky_draw_unlocked)
        HomeActivity.SignPostType.DAILY_REWARD -> stringResource(R.string.text_daily_gift_unlocked)
        HomeActivity.SignPostType.RAFFLE -> stringResource(R.string.text_raffles_unlocked)
        HomeActivity.SignPostType.MINING -> stringResource(R.string.text_mining_unlocked)
        HomeActivity.SignPostType.LEADERBOARD -> stringResource(R.string.text_leaderboard_unlocked)
        HomeActivity.SignPostType.MINI_MISSION_NEW_GAME -> stringResource(R.string.text_challenge_a_new_game)
        // This reuses the mission title; every other branch ignores level.
        HomeActivity.SignPostType.STANDALONE_GAME_OVER -> stringResource(R.string.text_level_x_rewards_awaits, level)
    }
