package com.galvibex.android.app.compose.view

import com.galvibex.android.app.model.DailyCheckinDay

/**
 * What the daily check-in banner shows: whether it is shown at all, whether today's gift can be
 * claimed (the day to claim, premium bonus) or the time of the next gift.
 */
class DailyCheckinBannerState(
    val isVisible: Boolean,
    val isClaimable: Boolean,
    val day: DailyCheckinDay?,
    val isBonus: Boolean,
    val nextGiftTime: String?
)
