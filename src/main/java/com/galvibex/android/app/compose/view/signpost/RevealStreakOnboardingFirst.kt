package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets the flag true after 500 ms, earliest of the streak reveals spaced 500 ms apart.
 */
internal suspend fun revealStreakOnboardingFirst(show1: MutableState<Boolean>) {
    delay(500)
    show1.value = true
}
