/*
 * Describes one feature card in the progress dialog, carrying its unlock flag, prize and goal
 * texts, progress values, optional icons and click handler.
 */
package com.galvibex.android.app.compose.view.progress

import com.galvibex.android.app.R

data class UnlockedFeature(
    val type: UnlockedFeatureType,
    val justUnlocked: Boolean,
    val prizeAmount: String?,
    val goalAmount: String?,
    val progress: Float,
    val originalProgress: Float,
    val topIconRes: Any?,
    val bottomIconRes: Any?,
    val onClick: () -> Unit
) {
    /**
     * Builds a freshly unlocked card with no amounts or custom icons and both progress values at
     * 0f, needing only the type and the click handler.
     */
    constructor(type: UnlockedFeatureType, onClick: () -> Unit) : this(
        type = type, justUnlocked = true, prizeAmount = null, goalAmount = null,
        topIconRes = null, bottomIconRes = null, progress = 0f, originalProgress = 0f, onClick = onClick
    )

    /**
     * The when is exhaustive over UnlockedFeatureType with no else branch, so adding a constant
     * there stops compilation until it gets a drawable here.
     */
    fun getIconRes() =
        when (type) {
            UnlockedFeatureType.DRAW -> R.drawable.img_lucky_draw
            UnlockedFeatureType.LOTTO -> R.drawable.img_lotto_game
            UnlockedFeatureType.DAILY_REWARD -> R.drawable.img_daily_gift
            UnlockedFeatureType.PIGGY_BANK -> R.drawable.img_piggy_bank_signpost
            UnlockedFeatureType.WHEEL_OF_FORTUNE -> R.drawable.img_wof
            UnlockedFeatureType.RAFFLE -> R.drawable.img_raffle
            UnlockedFeatureType.INVITE -> R.drawable.img_referral_signpost
            UnlockedFeatureType.LEADERBOARD -> R.drawable.img_leaderboard
            UnlockedFeatureType.MINING -> R.drawable.img_mining_signpost
            UnlockedFeatureType.WITHDRAW -> R.drawable.tab_withdraw_new
        }
}
