/*
 * Draws a pill-shaped streak bar: a gold section on the left that grows with the streak and ends
 * in a flame showing the streak number, then gray chest icons for the steps still ahead.
 * StreakPanel places the two sections side by side. When animateNewStreak is set, both sections
 * first show the previous streak. After animationDelayMs they spring to the current one: the gold
 * section widens, the number counts up and one chest disappears. Both sections use the same delay,
 * so the two changes start together.
 */
package com.galvibex.android.app.compose.view.streak

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.compose.view.common.getGradientEndColorRes
import com.galvibex.android.app.compose.view.common.getGradientStartColorRes
import com.galvibex.android.app.view.button.ButtonView
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Computes its width from the streak and total. A null target means the section fills the row.
 */
@Composable
fun StreakActiveSection(
    currentStreak: Int,
    total: Int,
    animateNewStreak: Boolean,
    animationDelayMs: Long
) {
    // Stays false until the delayed step of the effect runs. Before that, the springs below use
    // high stiffness and no bounce, so resets snap instead of bouncing.
    val startAnimation = remember { mutableStateOf(false) }
    // Keyed on currentStreak so that a new streak value starts from the right value on the first
    // frame, before the effect runs. This avoids one frame that shows the new width and then jumps
    // back.
    val animatedStreak = remember(currentStreak) {
        mutableStateOf(if (animateNewStreak) currentStreak - 1 else currentStreak)
    }
    // Kept apart from animatedStreak: it drives only the number in the flame, while animatedStreak
    // drives the width.
    val targetDisplayedStreak = remember(currentStreak) {
        mutableStateOf(if (animateNewStreak) currentStreak - 1 else currentStreak)
    }

    // Restarts whenever either key changes, which cancels any pending delay. A streak change
    // during the delay therefore starts the sequence again from the previous value.
    LaunchedEffect(animateNewStreak, currentStreak) {
        if (!animateNewStreak) {
            startAnimation.value = false
            animatedStreak.value = currentStreak
            targetDisplayedStreak.value = currentStreak
        } else {
            // Start from the previous streak value before animating to the current one
            animatedStreak.value = currentStreak - 1
            targetDisplayedStreak.value = currentStreak - 1
            delay(animationDelayMs)
            startAnimation.value = true
            animatedStreak.value = currentStreak
            targetDisplayedStreak.value = currentStreak
        }
    }

    // null means the active section fills the whole width
    val targetWidth = when {
        // A streak at or above total gives the whole row to this section, and the inactive section
        // gets no room.
        animatedStreak.value >= total -> null
        animatedStreak.value == 1 -> 48.dp
        else -> {
            val columnIndex = animatedStreak.value - 1
            val divisions = total - 1
            // Spreads the width linearly from 48dp at streak 1 toward 248dp at streak total, which
            // equals the 256dp panel minus its 4dp side paddings. Example: total 5, streak 3 gives
            // 200 / 4 * 2 + 48 = 148dp.
            val calculatedWidth = (200f / divisions * columnIndex + 48f).dp
            calculatedWidth
        }
    }

    val animatedWidth = targetWidth?.let {
        // Called only while targetWidth is non-null, so its state is dropped once the section
        // switches to full width.
        animateDpAsState(
            targetValue = it,
            animationSpec = if (startAnimation.value) {
                spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            } else {
                spring(
                    stiffness = Spring.StiffnessHigh
                )
            },
            label = "activeWidth"
        ).value
    }

    Box(
        modifier = Modifier
            .then(
                if (animatedWidth != null) {
                    Modifier.width(animatedWidth)
                } else {
                    Modifier.fillMaxWidth()
                }
            )
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        val gradient = Brush.verticalGradient(
            colors = listOf(
                colorResource(getGradientStartColorRes(ButtonView.Type.GOLD)),
                colorResource(getGradientEndColorRes(ButtonView.Type.GOLD))
            )
        )

        // A darker backing is clipped first and the gradient is drawn inside a 1dp bottom padding,
        // so a thin darker edge shows under the gold.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.cta_yellow_20_black))
                .padding(bottom = 1.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(gradient)
                .fillMaxSize()
        )

        // The 48dp end padding keeps the labels clear of the flame box drawn at the end.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses currentStreak rather than the animated value, so the labels for earlier days
            // appear at once. Each label gets equal weight, so labels share the width evenly.
            val len = currentStreak - 1
            (0 until len).forEach { index ->
                val isLast = index == len
                val text = "${index + 1}"
                val textStyle = TextHeadline4
                val color = if (isLast) {
                    colorResource(R.color.white)
                } else {
                    colorResource(R.color.white).copy(alpha = 0.6f)
                }
                Text(
                    text = text,
                    modifier = Modifier.weight(1F),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = textStyle
                )
            }
        }

        Box(
            modifier = Modifier
                .size(48.dp)
                .align(alignment = Alignment.CenterEnd),
            contentAlignment = Alignment.TopStart
        ) {
            val modifier = Modifier.fillMaxSize()
            Image(
                painter = painterResource(id = R.drawable.img_streak_flame_horizontal),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
            // With the bouncy spring, a change from 2 to 3 passes through 2.5, and roundToInt
            // shows 3 from that point on.
            val animatedCurrent = animateFloatAsState(
                targetValue = targetDisplayedStreak.value.toFloat(),
                animationSpec = if (startAnimation.value) {
                    spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                        stiffness = Spring.StiffnessMedium
                    )
                } else {
                    spring(
                        stiffness = Spring.StiffnessHigh
                    )
                },
                label = "streakNumber"
            )
            Text(
                text = "${animatedCurrent.value.roundToInt()}",
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .padding(end = 13.dp),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                style = TextHeadline4
            )
        }
    }
}

/**
 * Shows the remaining steps as gray chests in whatever width the active section leaves.
 */
@Composable
fun StreakInactiveSection(
    chestCount: Int,
    animateNewStreak: Boolean,
    animationDelayMs: Long
) {
    val startAnimation = remember { mutableStateOf(false) }

    // Keyed only on animateNewStreak, so a change in chestCount alone does not replay the delay.
    LaunchedEffect(animateNewStreak) {
        if (!animateNewStreak) {
            startAnimation.value = false
        } else {
            delay(animationDelayMs)
            startAnimation.value = true
        }
    }

    // Before the delay the target is chestCount. Afterwards it is one less, which removes one
    // chest. StreakPanel passes the count based on the previous streak, so after the drop it
    // matches total minus currentStreak.
    val currentChestCount = animateIntAsState(
        targetValue = if (startAnimation.value) chestCount - 1 else chestCount,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "chestCount"
    ).value

    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The animated integer sets how many icons exist, so chests are removed one at a time
        // rather than fading out.
        repeat(times = currentChestCount) { index ->
            val modifier = Modifier.size(24.dp)
            Image(
                painter = painterResource(id = R.drawable.img_chest_for_streak),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(
                    colorMatrix = ColorMatrix().apply {
                        // A saturation of zero turns the chest image gray to mark the steps as not
                        // yet reached.
                        setToSaturation(0f)
                    }
                )
            )
        }
    }
}

/**
 * Fixed at 40dp by 256dp. The shadow uses the same rounded shape as the clip, so the shadow
 * follows the pill outline.
 */
@Composable
fun StreakPanel(
    currentStreak: Int,
    total: Int,
    animateNewStreak: Boolean,
    animationDelayMs: Long
) {
    val shape = RoundedCornerShape(100.dp)
    Box(
        modifier = Modifier
            .height(40.dp)
            .width(256.dp)
            .shadow(
                elevation = 4.dp,
                shape = shape,
                ambientColor = Color.Black.copy(alpha = 1.0F),
                spotColor = Color.Black.copy(alpha = 1.0F),
            )
            .clip(shape = RoundedCornerShape(100.dp)),
        contentAlignment = Alignment.Center
    ) {
        val modifierBackground = Modifier.fillMaxSize()
        Image(
            painter = painterResource(id = R.drawable.img_streak_panel),
            contentDescription = null,
            modifier = modifierBackground,
            contentScale = ContentScale.Fit
        )

        // The active section comes first and takes its own width. The inactive section then fills
        // whatever is left in the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StreakActiveSection(
                currentStreak = currentStreak,
                total = total,
                animateNewStreak = animateNewStreak,
                animationDelayMs = animationDelayMs
            )
            // Uses the previous streak while animating, so the chest count starts one higher and
            // drops in step with the gold section. Example: total 5, currentStreak 3 starts with 3
            // chests and ends with 2.
            val highestStreak = if (animateNewStreak) currentStreak - 1 else currentStreak
            // When animating and currentStreak equals total, highestStreak is total minus 1. One
            // chest is then drawn and animates away while the gold section fills the bar.
            if (highestStreak < total) {
                val inactiveValue = total - highestStreak
                StreakInactiveSection(
                    chestCount = inactiveValue,
                    animateNewStreak = animateNewStreak,
                    animationDelayMs = animationDelayMs
                )
            }
        }
    }
}
