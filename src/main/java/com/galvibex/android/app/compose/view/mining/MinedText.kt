/*
 * Shows a count that ticks up once a second while a mining session runs. It starts from mined and
 * never goes past max.
 */
package com.galvibex.android.app.compose.view.mining

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import kotlinx.coroutines.delay

/**
 * The micro-tokens mined in the running session, counting up by the mining's speedPerSec every
 * second while the session runs, never past max; shown with precision decimals.
 */
@Composable
fun MinedText(
    mining: Mining?,
    mined: Int,
    max: Int,
    precision: Int,
    modifier: Modifier,
    textColour: Int,
    style: TextStyle
) {
    // Keyed on mined, so a new value from the caller replaces the locally ticked count.
    val amount = remember(mined) { mutableLongStateOf(mined.toLong()) }
    // Restarts the loop whenever mined or the mining state changes. A null mining, or any state
    // other than DURING_MINING_SESSION, ends the loop.
    LaunchedEffect(mined, mining?.state) {
        while (mining?.state == Mining.Companion.State.DURING_MINING_SESSION && amount.longValue < max) {
            delay(1000)
            // With max 1000, amount 995 and speed 10, the next tick stores 1000, not 1005, and the
            // loop then stops.
            amount.longValue = minOf(max.toLong(), amount.longValue + mining.speedPerSec)
        }
    }
    Text(
        text = VirtualToken.getNumberAsAcronym(minOf(max.toLong(), amount.longValue), true, precision, precision),
        modifier = modifier,
        color = colorResource(textColour),
        style = style
    )
}
