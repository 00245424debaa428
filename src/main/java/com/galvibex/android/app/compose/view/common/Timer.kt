/*
 * Renders a countdown that ticks once a second, in two forms: a bare row whose colour and text
 * style the caller supplies, and a pill-shaped row whose colours all come from a TimerType. Each
 * composable keeps its own remaining-milliseconds state, seeded from durationMillis. A
 * LaunchedEffect keyed on that state subtracts 1000 after each one-second delay, and every change
 * recomposes the row. DateUtils.formatDuration turns the remaining value into the shown string.
 */
package com.galvibex.android.app.compose.view.common

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.utility.DateUtils
import kotlinx.coroutines.delay

/**
 * Color is a resource id, resolved with colorResource for both the optional icon tint and the
 * digits; style is used as given except that tabular figures are forced on.
 */
@Composable
fun basicCountdownTimer(
    modifier: Modifier,
    @ColorRes color: Int,
    durationMillis: Long,
    style: TextStyle,
    showIcon: Boolean = false
) {
    // Remembered without a key, so a new durationMillis from the caller does not reset a countdown
    // that is already running.
    var timeLeft by remember { mutableLongStateOf(durationMillis) }
    // Keyed on timeLeft, so each decrement cancels this effect and launches a fresh one, and in
    // practice the loop body runs once per launch. With durationMillis 3000 the value goes 3000,
    // 2000, 1000, 0 over three seconds, then the loop condition fails and the effect ends; a start
    // of zero or less never ticks.
    LaunchedEffect(timeLeft) {
        while (timeLeft > 0) {
            delay(1000)
            timeLeft -= 1000
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon) {
            // Decorative stopwatch with no content description, tinted with the same colour as the
            // digits.
            Image(
                painter = painterResource(R.drawable.ic_stopwatch),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(colorResource(color))
            )
        }
        // The OpenType tnum feature gives every digit the same width, so the text does not shift
        // sideways as the seconds change.
        Text(
            text = DateUtils.formatDuration(timeLeft),
            color = colorResource(color),
            textAlign = TextAlign.Center,
            style = style.copy(
                fontFeatureSettings = "tnum"
            )
        )
    }
}

/**
 * Pill form: one TimerType picks the background and a single foreground colour shared by the
 * label, icon and digits; BLACK and RED both use body_text_6 and differ only in background.
 */
@Composable
fun TimerComponent(
    durationMillis: Long,
    type: TimerType,
    text: String? = null,
    modifier: Modifier = Modifier
) {
    // Ticks the same way as basicCountdownTimer; durationMillis is read only on first composition.
    var timeLeft by remember { mutableLongStateOf(durationMillis) }
    LaunchedEffect(timeLeft) {
        while (timeLeft > 0) {
            delay(1000)
            timeLeft -= 1000
        }
    }

    // The caller's modifier is passed into roundedBackground with a radius of 32, and the padding
    // is chained after the modifier it returns.
    Row(
        modifier = roundedBackground(
                radius = 32,
                modifier,
                color = colorResource(
                    id = when (type) {
                        TimerType.BLACK -> R.color.main_bg_11
                        TimerType.WHITE -> R.color.main_bg_1
                        TimerType.RED -> R.color.icon_bg_7
                    }
                )
            )
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (text != null) {
            // Optional label, shown only when text is non-null, drawn at 60 percent opacity before
            // the icon.
            Text(
                text = text,
                modifier = Modifier.alpha(0.6f),
                color = colorResource(
                    id = when (type) {
                        TimerType.BLACK -> R.color.body_text_6
                        TimerType.WHITE -> R.color.body_text_1
                        TimerType.RED -> R.color.body_text_6
                    }
                ),
                style = TextCaption2
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_stopwatch),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(
                colorResource(
                    id = when (type) {
                        TimerType.BLACK -> R.color.body_text_6
                        TimerType.WHITE -> R.color.body_text_1
                        TimerType.RED -> R.color.body_text_6
                    }
                )
            )
        )
        Text(
            text = DateUtils.formatDuration(timeLeft),
            color = colorResource(
                id = when (type) {
                    TimerType.BLACK -> R.color.body_text_6
                    TimerType.WHITE -> R.color.body_text_1
                    TimerType.RED -> R.color.body_text_6
                }
            ),
            style = TextCaption2.copy(
                fontFeatureSettings = "tnum"
            )
        )
    }
}
