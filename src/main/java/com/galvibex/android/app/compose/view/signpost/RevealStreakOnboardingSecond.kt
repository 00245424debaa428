/*
 * Sets the flag true after 1000 ms, between the first and third streak reveals.
 */
package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun revealStreakOnboardingSecond(show2: MutableState<Boolean>) {
    delay(1000)
    show2.value = true
}
