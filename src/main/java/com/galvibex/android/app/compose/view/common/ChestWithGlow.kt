/*
 * Stacks a glow image under a streak chest image in one centred Box. The glow is drawn only when
 * showGlow is set. When animated is also set, an infinite transition turns the glow one full
 * circle every 6000 ms at constant speed; otherwise it stays at 0 degrees.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.galvibex.android.app.R

/**
 * A streak chest, with a glow behind it when highlighted; the glow turns while animated.
 */
@Composable
fun ChestWithGlow(modifier: Modifier, chestModifier: Modifier = Modifier, showGlow: Boolean, animated: Boolean) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (showGlow) {
            // The transition exists only inside this branch. Toggling animated or showGlow adds it
            // to or drops it from the composition, so each restart begins again at 0 degrees.
            val rotation = if (animated) {
                rememberInfiniteTransition(label = "glow").animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing)),
                    label = "glowRotation"
                ).value
            } else 0f
            // The rotation is applied in graphicsLayer, so it changes only the drawing and never
            // the measured size.
            Image(
                painter = painterResource(R.drawable.img_glow),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().graphicsLayer { rotationZ = rotation }
            )
        }
        // Drawn after the glow so it sits on top. At 70% of the Box, centred, it leaves 15% of the
        // Box free on each side.
        Image(
            painter = painterResource(R.drawable.img_chest_for_streak),
            contentDescription = null,
            modifier = chestModifier.fillMaxSize(0.7f)
        )
    }
}
