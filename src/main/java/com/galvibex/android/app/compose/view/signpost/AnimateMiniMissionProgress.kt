package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableFloatState

internal suspend fun animateMiniMissionProgress(
    shouldAnimate: Boolean,
    initialProgress: Float,
    targetProgress: Float,
    animatedProgress: MutableFloatState,
) {
    // Only an animated run writes initialProgress first; otherwise progress jumps straight to
    // target.
    if (shouldAnimate) {
        animatedProgress.floatValue = initialProgress
    }

    animatedProgress.floatValue = targetProgress
}
