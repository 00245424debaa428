/*
 * Sets the flag true after 1500 ms, just before the 2000 ms streak reveal.
 */
package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun revealStreakOnboardingThird(show3: MutableState<Boolean>) {
    delay(1500)
    show3.value = true
}
