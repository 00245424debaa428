/*
 * Shows a bottom sheet that asks the user to confirm losing their streak and hands every outcome
 * back to the caller through three callbacks. The close circle calls onDismiss, the green button
 * calls onKeepStreakClicked and the uppercase text row beneath it calls onLoseClicked.
 * Independently of any tap, a coroutine started when the sheet enters composition waits ten
 * seconds and then calls onDismiss, while a red TimerComponent shows a ten-second countdown. The
 * sheet keeps no state of its own, so closing it after any callback is up to the caller.
 */
package com.galvibex.android.app.compose.view.streak

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextHeadline1
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.TimerComponent
import com.galvibex.android.app.compose.view.common.TimerType
import com.galvibex.android.app.view.button.ButtonView
import kotlinx.coroutines.delay

@Composable
fun StreakLossBottomSheet(
    onKeepStreakClicked: () -> Unit,
    onLoseClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Three theme colors, top to bottom, feed the vertical gradient below; they are read from
    // resources on each composition, so theme or night-mode resource changes are picked up.
    val gradientColors =
        listOf(colorResource(id = R.color.nav_bg_top_bar),
            colorResource(id = R.color.nav_bg_center_color),
            colorResource(id = R.color.nav_bg_tab_bar))

    // The transparent Surface provides the 8dp elevation, and its clip uses the same 24dp top
    // corners as the inner Box so the shadow and content share one rounded outline.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        color = Color.Transparent,
        elevation = 8.dp
    ) {
        // The gradient spans a fixed 0 to 1000 pixels rather than the measured height, so on a
        // sheet taller than 1000px everything below that point is painted with the last color,
        // since the default clamp tiling is used.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(brush = Brush.verticalGradient(colors = gradientColors, startY = 0f, endY = 1000f)),
            contentAlignment = Alignment.TopStart
        ) {
            // Close button
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.tr_bg_6))
                    .clickable { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                // The close icon is tinted with the primary color and sits centered in the 32dp
                // circle; its string content description lets screen readers announce the button.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(R.string.text_close),
                    modifier = Modifier.size(21.33.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.primary))
                )
            }

            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 64.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Are you sure? title
                Text(
                    text = stringResource(R.string.text_are_you_sure),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = colorResource(id = R.color.primary),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    style = TextHeadline1
                )

                // Description
                Text(
                    text = stringResource(R.string.text_streak_loss_description),
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .width(311.dp)
                        .padding(top = 16.dp),
                    color = colorResource(id = R.color.primary),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    style = TextBody2
                )

                // This 40dp gap separates the description text from the chest graphic.
                Spacer(modifier = Modifier.height(40.dp))

                // Chest image with cross icon
                Box(
                    modifier = Modifier.size(64.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Chest image
                    Image(
                        painter = painterResource(id = R.drawable.img_chest_for_streak),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp)
                    )

                    // Cross icon
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.BottomEnd)
                    )
                }

                // This 32dp gap separates the chest graphic from the countdown.
                Spacer(modifier = Modifier.height(32.dp))

                // Timer component - countdown for exactly 10 seconds (10000ms)
                val duration = 10000L

                // TimerComponent only receives a duration and a style and is given no completion
                // callback, so the automatic dismissal comes from the LaunchedEffect below, not
                // from the timer.
                TimerComponent(
                    durationMillis = duration,
                    type = TimerType.RED,
                    modifier = Modifier
                )

                // 10 second timeout
                LaunchedEffect(Unit) {
                    // Keyed on Unit, the effect starts once when the sheet enters composition and
                    // is not restarted by recomposition; if the sheet leaves composition earlier,
                    // the coroutine is cancelled and onDismiss is not called. The literal 10000 is
                    // separate from duration, so both must be changed together to keep the
                    // countdown and the auto-dismiss aligned.
                    delay(10000)
                    // The timeout uses the same callback as the close button, so the caller cannot
                    // tell a timeout from a tap. Tapping keep or lose does not stop this timer
                    // unless the caller removes the sheet.
                    onDismiss()
                }

                // Keep streak button
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 16.dp, end = 32.dp),
                    text = stringResource(R.string.button_keep_streak),
                    type = ButtonView.Type.GREEN,
                    onClick = { onKeepStreakClicked() }
                )

                // Lose button
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable { onLoseClicked() }
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label is uppercased with Kotlin's locale-invariant uppercase(). Because
                    // clickable comes before padding on the Box, the whole 56dp-high row is the
                    // tap target, not only the text.
                    Text(
                        text = stringResource(R.string.button_lose).uppercase(),
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(id = R.color.primary),
                        style = TextButton1
                    )
                }
            }
        }
    }
}
