/*
 * Sets a progress state to its target, optionally showing the initial value for one frame first.
 */
package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos

internal suspend fun animateMiniMissionProgress(
    shouldAnimate: Boolean,
    initialProgress: Float,
    targetProgress: Float,
    animatedProgress: MutableFloatState,
) {
    if (shouldAnimate) {
        animatedProgress.floatValue = initialProgress
        // Waits one frame so the start value is drawn.
        withFrameNanos { }
    }

    animatedProgress.floatValue = targetProgress
}
