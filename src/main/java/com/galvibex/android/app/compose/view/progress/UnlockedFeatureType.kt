/*
 * Lists the feature kinds UnlockedFeature.getIconRes maps, one drawable per constant.
 */
package com.galvibex.android.app.compose.view.progress

enum class UnlockedFeatureType {
    WHEEL_OF_FORTUNE,
    LOTTO,
    PIGGY_BANK,
    DRAW,
    DAILY_REWARD,
    MINING,
    LEADERBOARD,
    RAFFLE,
    INVITE,
    WITHDRAW
}
