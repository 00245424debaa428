/*
 * After a 2000 ms delay, sets the given flag true; cancelling the coroutine skips it.
 */
package com.galvibex.android.app.compose.view.signpost

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun revealLuckyDrawOnboardingFourth(show4: MutableState<Boolean>) {
    delay(2000)
    show4.value = true
}
