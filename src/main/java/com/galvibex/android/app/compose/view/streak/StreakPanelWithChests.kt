package com.galvibex.android.app.compose.view.streak

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.compose.view.common.ChestWithGlow
import kotlinx.coroutines.delay

@Composable
fun StreakPanelWithChests(
    count: Int,
    total: Int,
    highlighted: Boolean,             // highlights every chest except the first one if true
    animateNewStreak: Boolean = false,
    animationDelayMs: Long = 1000L,
    onClick: (() -> Unit)? = null
) {
    val onClickAction = remember(onClick) { onClick ?: {} }

    // Negative spacing pulls the streak panel 10dp up so it overlaps the bottom of the chest row.
    Column(
        verticalArrangement = Arrangement.spacedBy((-10).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Chest row
        ChestRow(
            count = count,
            highlighted = highlighted,
            animateNewStreak = animateNewStreak,
            animationDelayMs = animationDelayMs,
            onClick = onClickAction
        )
        // Streak panel
        StreakPanel(
            currentStreak = count,
            total = total,
            animateNewStreak = animateNewStreak,
            animationDelayMs = animationDelayMs
        )
    }

}
@Composable
fun ChestRow(
    count: Int,
    highlighted: Boolean,
    animateNewStreak: Boolean,
    animationDelayMs: Long,
    onClick: () -> Unit,
) {
    val density = LocalDensity.current

    // Handles animation of new streak chest (scale in)
    val animateNewChest = remember { mutableStateOf(false) }
    val newChestTargetScale = if (animateNewChest.value) 1f else 0f
    // onClick runs when this spring settles after growing to 1, not after shrinking back
    // to 0.
    val newChestScale by animateFloatAsState(
        targetValue = newChestTargetScale,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "newChestScale",
        finishedListener = { value -> if (value == 1f) onClick() }
    )

    // Track the animation progress for moving other chests
    val chestPositionProgress by animateFloatAsState(
        targetValue = if (animateNewChest.value) 1f else 0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "chestPositionProgress"
    )

    // Side effect: delay and animate new chest after some time
    LaunchedEffect(animateNewStreak) {
        if (animateNewStreak) {
            // If animateNewStreak changes during this delay, the effect is cancelled and
            // restarted, so the chest never appears late.
            delay(animationDelayMs)
            animateNewChest.value = true
        } else {
            animateNewChest.value = false
        }
    }

    // Layout with custom overlap between chests
    Layout(
        content = {
            // Render chests, hiding the new one until animation triggers
            for (i in 0 until count) {
                // The new chest is always the last one, and only while animateNewStreak is true.
                val isNewChest = i == count - 1 && animateNewStreak
                val chestVisible = !isNewChest || animateNewChest.value

                if (chestVisible) {
                    val isFirst = i == 0
                    // The first chest is never highlighted.
                    val doHighlight = highlighted && !isFirst

                    val isAnimating = isNewChest && animateNewChest.value

                    val modifier = if (isNewChest) {
                        Modifier
                            .size(112.dp)
                            .graphicsLayer {
                                // Damping 0.5 lets the scale overshoot past 1 before it settles,
                                // giving a bounce.
                                scaleX = newChestScale
                                scaleY = newChestScale
                                alpha = newChestScale
                            }
                    } else {
                        Modifier.size(112.dp)
                    }

                    ChestWithGlow(
                        modifier = modifier,
                        showGlow = doHighlight,
                        animated = isAnimating
                    )
                }
            }
        },
        measurePolicy = remember(density, count, animateNewStreak, chestPositionProgress) {
            // Keying on chestPositionProgress makes a new policy on every animation frame, so the
            // row is measured and placed again each frame.
            MeasurePolicy { measurables, constraints ->
                // Chest size
                val sizePx = with(density) { 112.dp.toPx() }.toInt()
                val width = constraints.maxWidth
                val height = sizePx

                // Measure
                val placeables = measurables.map { measurable ->
                    val constraint = Constraints.fixed(sizePx, sizePx)
                    measurable.measure(constraint)
                }

                layout(width, height) {
                    // When animating new chest, we want to hide it at first
                    val renderedChestCount = if (animateNewStreak && !animateNewChest.value) {
                        count - 1 // Temporarily pretend the new chest doesn't exist yet
                    } else {
                        count
                    }
                    
                    if (renderedChestCount == 1) {
                        val x = (width - sizePx) / 2
                        // Make sure we don't access an index that doesn't exist
                        if (placeables.isNotEmpty()) {
                            placeables[0].placeRelative(x, 0)
                        }
                    } else if (renderedChestCount > 1) {
                        // Step between chests when neighbouring chests overlap by 32dp
                        val overlapStep = sizePx - with(density) { 32.dp.toPx() }.toInt()
                        // n = number of gaps between the rendered chests
                        val n = renderedChestCount - 1
                        // If the overlapping row is too wide, squeeze the chests to fit the width
                        val chestStep = if (n * overlapStep + sizePx <= width) {
                            overlapStep
                        } else {
                            (width - sizePx) / n
                        }
                        // Starting x:
                        val totalWidth = n * chestStep + sizePx
                        // Centres the row; the squeezed step makes totalWidth equal width, so
                        // startX is 0 then.
                        val startX = (width - totalWidth) / 2

                        // Place chests, handling animation for other chests moving to new positions
                        placeables.forEachIndexed { idx, pl ->
                            var x = startX + idx * chestStep
                            
                            // If we're animating a new chest, adjust the positions of existing chests
                            if (animateNewStreak && idx < count - 1) {
                                // Position each chest had before the new one was added
                                val oldStep = if (count > 2 && (count - 2) * overlapStep + sizePx > width) {
                                    (width - sizePx) / (count - 2)
                                } else {
                                    overlapStep
                                }
                                val oldStartX = if (count > 2) {
                                    // count - 1 old chests have count - 2 gaps between them.
                                    val oldTotalWidth = (count - 2) * oldStep + sizePx
                                    (width - oldTotalWidth) / 2
                                } else {
                                    (width - sizePx) / 2
                                }
                                val oldX = oldStartX + idx * oldStep
                                
                                // Animate from old position to new position
                                x = (oldX + (x - oldX) * chestPositionProgress).toInt()
                            }
                            
                            pl.placeRelative(x, 0)
                        }
                    }
                }
            }
        }
    )
}
