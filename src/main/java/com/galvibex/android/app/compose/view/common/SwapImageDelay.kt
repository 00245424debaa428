/*
 * Draws one drawable, then switches to a second drawable about 140 ms after first composition,
 * with optional dimming. A remembered flag, set once by a one-shot effect, picks which image is
 * drawn.
 */
package com.galvibex.android.app.compose.view.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.delay

@Composable
fun SwapImageDelay(@DrawableRes resId: Int,
                   @DrawableRes swapResId: Int,
                    dimmed: Boolean,
                    modifier: Modifier) {

    // Remembered so that recompositions keep the swapped state; it resets only if this composable
    // leaves and re-enters composition.
    val show = remember { mutableStateOf(false) }
    val dimAlpha = if(dimmed) 0.32f else 1.0f

    // Show the first image, then swap to the second one after a short delay
    LaunchedEffect(Unit){
        delay(140L)
        show.value = true
    }

    // After the swap, the dimming carries over only when both ids match. For example, when dimmed
    // with different ids, the second image shows at alpha 1.0.
    if(show.value){
        Image(painter = painterResource(swapResId),
                contentDescription = null,
                modifier = modifier,
                alpha = if (resId == swapResId) dimAlpha else 1.0f)
    } else {
        Image(painter = painterResource(resId),
                contentDescription = null,
                modifier = modifier,
                alpha = dimAlpha)
    }
}
