/*
 * Paints a full-size canvas with a glow image that can spin, be mirrored and be dimmed, then
 * covers it with a second image drawn either normally or as a mask. The infinite transition
 * supplies the rotation angle, and the graphics layer keeps blending inside this canvas. The glow
 * must be drawn first, because DstIn acts on what is already on the canvas.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntSize

import com.galvibex.android.app.R

@Composable
fun DrawWithBlendMode(inverted: Boolean, mirrored: Boolean, highlighted: Boolean, animating: Boolean) {
    val glow = ImageBitmap.imageResource(LocalContext.current.resources, R.drawable.glow)
    val bgLocker = ImageBitmap.imageResource(LocalContext.current.resources, R.drawable.img_black_80_percent)

    // The angle runs linearly from 0 to 360 every 6000 ms and then restarts, about 60 degrees per
    // second. It keeps running when animating is false and is simply ignored then.
    val infiniteTransition = rememberInfiniteTransition()
    val animationRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(6000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Alpha below 1 forces an offscreen layer so the blend mode applies to this canvas only
    val modifier = Modifier
        .fillMaxSize()
        .graphicsLayer(alpha = 0.99f)

    Canvas(
        modifier = modifier
    ) {
        // Float sizes are truncated, so a canvas 100.7px wide draws both images 100px wide.
        val canvasSize = IntSize(size.width.toInt(), size.height.toInt())
        // rotate and scale pivot on the canvas center by default, so the glow spins and flips in
        // place; a scaleX of -1 mirrors it left to right.
        rotate(degrees = if (animating) animationRotation else 0f) {
            scale(scaleX = if (mirrored) -1f else 1f, scaleY = 1f) {
                // When not highlighted, the glow is drawn at half opacity.
                drawImage(
                    image = glow,
                    dstSize = canvasSize,
                    alpha = if (highlighted) 1f else 0.5f
                )
            }
        }
        // With inverted, DstIn keeps the glow only where this image has alpha, scaled by that
        // alpha; otherwise this image is painted over the glow.
        drawImage(
            image = bgLocker,
            dstSize = canvasSize,
            blendMode = if (inverted) BlendMode.DstIn else BlendMode.SrcOver
        )
    }
}
