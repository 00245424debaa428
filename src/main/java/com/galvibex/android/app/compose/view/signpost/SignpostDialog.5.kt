/*
 * Draws a mini-mission progress track: a rounded background, a green fill whose width follows the
 * index of the last achieved mission, and one marker per mission spread across the track.
 * MiniMissionProgressBar works out the fill fraction, holds it in a remembered float state and
 * passes it through animateFloatAsState. MiniMissionDot picks each marker's look from the
 * mission's achieved flag and from whether a later mission is also achieved.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.model.MiniMissions

/**
 * Draws a 10dp marker in one of three looks: an empty box for an achieved mission that is passed,
 * a check icon tinted with icon_5 for an achieved mission that is not passed, or otherwise a 4dp
 * circle in dotColor (10dp minus 3dp padding on each side).
 */
@Composable
fun MiniMissionDot(
    mission: MiniMission?,
    isPassed: Boolean = false,
    dotColor: Int = R.color.icon_6
) {
    val modifier = Modifier
        .size(10.dp)

    // A null mission fails this comparison, so it gets the plain circle.
    if (mission?.achieved == true) {
        if (isPassed) {
            // The empty box still takes the 10dp slot, so the Row spacing does not change when a
            // marker disappears.
            Box(modifier = modifier)
        } else {
            Image(
                painter = painterResource(R.drawable.ic_ok_bold),
                contentDescription = null,
                modifier = modifier,
                colorFilter = ColorFilter.tint(colorResource(R.color.icon_5))
            )
        }
    } else {
        Box(
            modifier = modifier
                .padding(3.dp)
                .background(color = colorResource(id = dotColor), shape = CircleShape)
        )
    }
}

@Composable
fun MiniMissionProgressBar(
    miniMissions: MiniMissions?,
    startAnimation: Boolean
) {
    // When miniMissions is null, five default MiniMission() items are drawn, so the track still
    // shows five markers.
    val missions = miniMissions?.miniMissions ?: listOf(
        MiniMission(),
        MiniMission(),
        MiniMission(),
        MiniMission(),
        MiniMission(),
    )
    // This is -1 when no mission is achieved, which also turns off the animation below.
    val lastAchieved = missions.indexOfLast { it.achieved }
    val shouldAnimate = startAnimation && lastAchieved >= 0
    // Example: with 5 missions and the last achieved at index 2, the result is (2 + 1) / 5 = 0.6.
    // With none achieved it is 0.
    val progressValue = if (missions.isEmpty()) 0f else (lastAchieved + 1f) / missions.size
    // When animating, the start is one step back: index 2 of 5 starts at 2/5 = 0.4 and moves to
    // 0.6, while index 0 starts at 0. Without animation, start and target are the same.
    val initialProgressValue = if (shouldAnimate)
        if (lastAchieved > 0) lastAchieved.toFloat() / missions.size
        else 0f
    else progressValue
    val animatedProgress = remember { mutableFloatStateOf(initialProgressValue) }

    // This reruns only when progressValue changes. It resets to the start value when animating,
    // then sets the target that animateFloatAsState follows.
    LaunchedEffect(progressValue) {
        if (shouldAnimate) {
            animatedProgress.floatValue = initialProgressValue
        }
        animatedProgress.floatValue = progressValue
    }

    // The fill width is progress * 0.88 + 0.11, so zero progress still shows 11% and full progress
    // reaches 99%. For example, 0.6 gives 0.638.
    val progressScale = 0.88f
    val progressOffset = 0.11f
    val progressAnimationDuration = 500
    // A linear 500ms tween runs only when animating. Otherwise snap jumps straight to the value.
    val progressAnimation by animateFloatAsState(
        targetValue = animatedProgress.floatValue,
        animationSpec = if (shouldAnimate) tween(progressAnimationDuration, easing = LinearEasing) else snap(),
        label = "progressAnimation"
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // This box draws nothing but fills the full 24dp area.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .align(Alignment.Center))
        // The 16dp track is centred in the 24dp outer box.
        Box(
            modifier = roundedBackground(
                radius = 16,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .align(Alignment.Center),
                color = colorResource(id = R.color.tr_bg_5)
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // draw 2dp part of bg
            Box(
                modifier = roundedBackground(
                    radius = 16,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 2.dp),
                    color = colorResource(id = R.color.main_bg_6)
                )
            )
            // The solid colour only shows as a 1dp strip under the gradient, because the inner box
            // leaves 1dp of bottom padding.
            Box(
                modifier = roundedBackground(
                    radius = 100,
                    modifier = Modifier
                        .fillMaxWidth(progressAnimation * progressScale + progressOffset)
                        .fillMaxHeight(),
                    color = Color(0xFF276B18)
                ), contentAlignment = Alignment.TopStart
            ) {
                // The gradient runs vertically from y 0 to 40 pixels.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 1.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(id = R.color.cta_green_n_start),
                                    colorResource(id = R.color.cta_green_n_end)
                                ),
                                start = Offset(0f, 0f),
                                end = Offset(0f, 40f)
                            ), shape = RoundedCornerShape(100.dp)
                        )
                )
            }

            // The padding keeps the markers off the rounded ends. The weighted spacers spread the
            // markers evenly.
            Row(
                modifier = Modifier.fillMaxSize().let { it.padding(start = 32.dp, end = 16.dp) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only achieved missions before the last achieved one count as passed, so only the
                // last achieved mission shows a check.
                missions.forEachIndexed { index, it ->
                    MiniMissionDot(
                        mission = it,
                        isPassed = index < lastAchieved
                    )
                    // Spacers go only between markers, never after the last one.
                    if (index < missions.size - 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // With an empty list, a single circle marker is drawn.
                if (missions.isEmpty()) {
                    MiniMissionDot(
                        mission = null
                    )
                }
            }
        }
    }
}
