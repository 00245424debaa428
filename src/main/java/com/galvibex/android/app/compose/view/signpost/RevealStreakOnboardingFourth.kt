/*
 * Sets the flag true after 2000 ms, the last of the staggered streak reveals.
 */
package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun revealStreakOnboardingFourth(show4: MutableState<Boolean>) {
    delay(2000)
    show4.value = true
}
