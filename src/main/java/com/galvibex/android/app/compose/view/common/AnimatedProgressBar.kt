package com.galvibex.android.app.compose.view.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * A rounded bar on backgroundColor filled to progress percent (0 to 100, clamped) with a
 * horizontal gradient of colors; the fill grows to its new value. An iconRes other than 0 is
 * drawn at the bar's end.
 */
@Composable
@JvmName("AnimatedProgressBar")
fun AnimatedProgressBar(
    progress: Int,
    backgroundColor: Color,
    colors: List<Color>,
    iconRes: Int,
    modifier: Modifier
) {
    val fraction by animateFloatAsState(progress.coerceIn(0, 100) / 100f, label = "progress")
    val shape = RoundedCornerShape(percent = 50)
    Box(modifier = modifier.background(backgroundColor, shape)) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .background(Brush.horizontalGradient(colors), shape)
        )
        if (iconRes != 0) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
