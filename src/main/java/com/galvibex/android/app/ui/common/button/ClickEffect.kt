/*
 * Adds a click handler with a shrink-on-press effect to any modifier. A pointerInput block flips a
 * remembered state between Pressed and Idle. That state picks a target scale of 0.97 or 1, and
 * animateFloatAsState eases the graphics layer toward it. The click itself goes to clickable with
 * no indication, so no ripple is drawn.
 */
package com.galvibex.android.app.ui.common.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.bounceClick(onClick: () -> Unit) = composed {
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }
    // Pressed targets 0.97, so a 100 dp wide button eases to about 97 dp and grows back to full
    // size after release.
    val scale by animateFloatAsState(if (buttonState == ButtonState.Pressed) 0.97f else 1f)
    val interactionSource = remember { MutableInteractionSource() }

    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        .pointerInput(buttonState) {
            // Switches between pressed and idle as the pointer goes down and up
            awaitPointerEventScope {
                // Keyed on buttonState, the block restarts after each change, so each run waits
                // for one event: a down while idle, an up or cancel while pressed.
                if (buttonState == ButtonState.Pressed) {
                    waitForUpOrCancellation()
                    // A cancelled gesture also returns to Idle, so the button does not stay
                    // shrunk.
                    buttonState = ButtonState.Idle
                } else {
                    // requireUnconsumed = false lets the down count even when clickable has
                    // already consumed it.
                    awaitFirstDown(requireUnconsumed = false)
                    buttonState = ButtonState.Pressed
                }
            }
        }
}
