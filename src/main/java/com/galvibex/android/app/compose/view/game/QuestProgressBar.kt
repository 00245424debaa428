/*
 * Draws a quest progress bar: a gold pill-shaped track, a green fill whose width is progress
 * divided by total, a "progress/total" label inside the fill, and a quest icon at the top right.
 * When showLastCompletedAnimation is set, the bar starts invisible, fades in after a delay, and
 * then the fill grows from the previous step to the current one. Remembered flags drive two
 * animateFloatAsState values, and a LaunchedEffect changes those flags in order, with delays
 * between them.
 */
package com.galvibex.android.app.compose.view.game

import android.text.TextUtils
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.view.common.ButtonBackground
import com.galvibex.android.app.view.button.ButtonView

@Composable
fun QuestProgressBar(
    total: Int,
    progress: Int,
    imageUrl: String?,
    showLastCompletedAnimation: Boolean,
    animationDelayMs: Long = 1000L
) {
    // A total of zero or less yields 0f, which avoids dividing by zero. For example, progress 3 of
    // 5 gives 0.6, and with the animation flag set the fill starts at 2/5 = 0.4.
    val targetProgress = if (total > 0) progress.toFloat() / total else 0f
    // When animating from completed quest, start at the previous progress value
    val initialProgress = if (showLastCompletedAnimation && total > 0) {
        (progress - 1).toFloat() / total
    } else {
        targetProgress
    }

    // Component visibility with fade in animation
    var showComponent by remember { mutableStateOf(!showLastCompletedAnimation) }
    // remember keeps only the first initialProgress it sees. Later values reach this state only
    // through the LaunchedEffect below.
    var animatedProgress by remember { mutableFloatStateOf(initialProgress) }
    // Start progress animation only when the new progress is ready (after delay)
    var startProgressAnimation by remember { mutableStateOf(false) }

    // Fade in animation for the entire component
    val componentAlpha by animateFloatAsState(
        targetValue = if (showComponent) 1f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0
        ),
        label = "componentFadeIn"
    )

    // Quest progress animation - only enabled when startProgressAnimation is true
    val animatedProgressValue by animateFloatAsState(
        targetValue = animatedProgress,
        animationSpec = if (startProgressAnimation) {
            // This 1000 ms tween is used only after the fade-in has happened, so the growth of the
            // fill is visible.
            tween(
                durationMillis = 1000,
                delayMillis = 0
            )
        } else {
            // The zero-length tween makes resetting the fill to the old value jump instantly
            // instead of visibly sliding backwards.
            tween(durationMillis = 0) // No animation when waiting
        },
        label = "questProgressAnimation"
    )

    // Handle animation sequence
    LaunchedEffect(showLastCompletedAnimation, targetProgress) {
        // The effect restarts whenever the flag or targetProgress changes. This cancels any
        // pending delays, so a new progress value restarts the whole sequence.
        if (showLastCompletedAnimation) {
            // Start from initial state (progress - 1, already showing the old state)
            startProgressAnimation = false
            animatedProgress = initialProgress

            // Wait for animationDelayMs
            kotlinx.coroutines.delay(animationDelayMs)
            // Component starts to fade in
            showComponent = true

            // Wait for fade in animation to complete
            kotlinx.coroutines.delay(1000)

            // Now start the progress animation and update to the new progress value
            startProgressAnimation = true
            // With the default delay, the fill starts moving 2000 ms after the effect begins. The
            // fade itself lasts 500 ms, so the bar sits fully visible for about 500 ms before
            // growing.
            animatedProgress = targetProgress
        } else {
            // Normal display without animation
            showComponent = true
            // Because the spec stays at zero duration, the fill jumps straight to the target with
            // no motion.
            startProgressAnimation = false
            animatedProgress = targetProgress
        }
    }

    // The 53 dp height leaves room for the 44 dp icon above the 32 dp track, which is pushed down
    // by 12 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .alpha(componentAlpha)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(32.dp)
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(100.dp),
                    ambientColor = Color.Black, spotColor = Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            // The gold background fills the whole track. The empty lambda means tapping it does
            // nothing.
            ButtonBackground(
                ButtonView.Type.GOLD,
                ButtonView.Size.SMALL,
                ButtonView.State.DEFAULT,
                100.dp,
                false,
                {}
            )
            // The 40 dp minimum keeps the label readable at zero progress. Clamping to 1 stops the
            // fill from growing past the track when progress exceeds total. The uneven insets keep
            // the fill inside the gold border.
            Box(
                modifier = Modifier
                    .widthIn(min = 40.dp)
                    .fillMaxWidth(animatedProgressValue.coerceAtMost(1f))
                    .fillMaxHeight()
                    .padding(start = 3.dp, top = 3.dp, end = 3.dp, bottom = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ButtonBackground(
                    ButtonView.Type.GREEN,
                    ButtonView.Size.SMALL,
                    ButtonView.State.DEFAULT,
                    100.dp,
                    false,
                    {}
                )

                // The label shows the raw numbers without clamping, so progress above total reads
                // like "7/5".
                Text(
                    text = "${progress}/${total}",
                    modifier = Modifier.padding(start = 6.dp, top = 3.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextCaption1
                )
            }
        }

        // TextUtils.isEmpty is true for both null and "", and either case falls back to the
        // bundled chest drawable. Any other string is loaded asynchronously by Coil.
        val painterImage: Painter = if (TextUtils.isEmpty(imageUrl))
            painterResource(id = R.drawable.img_chest_new)
        else
            rememberAsyncImagePainter(model = imageUrl)

        // Quest icon in top-right corner
        Image(
            painter = painterImage,
            contentDescription = "Quest icon",
            modifier = Modifier
                .padding(top = 1.dp, end = 4.dp)
                .size(44.dp)
                .align(Alignment.TopEnd)
        )
    }
}
