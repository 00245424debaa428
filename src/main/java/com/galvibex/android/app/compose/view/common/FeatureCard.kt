/*
 * Shows one feature tile: either a celebration tile for a feature that was just unlocked, or a
 * progress tile with an icon, a prize label, a springy progress bar and a goal label. Progress
 * lives in an Animatable. A LaunchedEffect snaps it to the old value, waits `delay` milliseconds,
 * and then springs it to the new value. Raw values above 1 are read as percentages. Tooltip
 * visibility is one boolean state shared by three parts: the celebration tile's tap handler flips
 * it, a timer effect clears it, and a fade animation turns it into the tooltip's alpha.
 */
package com.galvibex.android.app.compose.view.common

import android.text.TextUtils
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.compose.view.progress.UnlockedFeature
import com.galvibex.android.app.compose.view.progress.UnlockedFeatureType
import com.galvibex.android.app.ui.common.button.bounceClick
import kotlinx.coroutines.delay
import unnamed.ProgressBarGradientView

/**
 * The `delay` parameter is in milliseconds and is used for both the progress animation and the
 * Lottie burst. Inside the body, `delay(delay)` still calls the coroutine function, because a Long
 * parameter cannot be invoked.
 */
@Composable
fun FeatureCard(feature: UnlockedFeature, delay: Long) {
    // This starts at the old progress, so the first frame shows where the bar was. A change to
    // originalProgress for the same type keeps this instance, and the effect below snaps it
    // instead.
    val progressAnimatable = remember(feature.type) {
        Animatable(feature.originalProgress)
    }
    // This is keyed on feature.type as well, so it is reset together with the animatable above
    // when the type changes.
    val lastAnimatedValues = remember(feature.type) { mutableStateOf<Pair<Float, Float>?>(null) }

    // Tooltip state
    val showTooltip = remember { mutableStateOf(false) }

    // Tooltip animation
    val tooltipAlpha = animateFloatAsState(
        targetValue = if (showTooltip.value) 1f else 0f,
        animationSpec = tween(300),
        label = "tooltipAnimation"
    )

    // Auto-hide tooltip after 2 seconds
    LaunchedEffect(showTooltip.value) {
        // A change to showTooltip cancels the previous run of this effect. Hiding the tooltip
        // early therefore stops the old timer, and showing it again starts a fresh 2-second wait.
        if (showTooltip.value) {
            delay(2000)
            showTooltip.value = false
        }
    }

    // If any key changes while an animation is still waiting or running, that run is cancelled and
    // a new one starts from the snap below.
    LaunchedEffect(feature.type, feature.progress, feature.originalProgress) {
        val currentPair = feature.originalProgress to feature.progress

        // The pair is recorded before the first suspension point, so it is stored even if this run
        // is later cancelled by a key change.
        if (currentPair == lastAnimatedValues.value) return@LaunchedEffect

        lastAnimatedValues.value = currentPair


        // Equal old and new values, for example 0.4 and 0.4, need no animation. The bar jumps
        // straight to the value without waiting.
        if (feature.progress == feature.originalProgress) {
            progressAnimatable.snapTo(feature.progress)
            return@LaunchedEffect
        }

        // Snap to original progress
        progressAnimatable.snapTo(feature.originalProgress)

        // Pause before animating
        delay(delay)

        // Animate to new value
        progressAnimatable.animateTo(
            targetValue = feature.progress,
            animationSpec = spring(
                dampingRatio = 0.5f,
                stiffness = 200f
            ),
        )
    }

    // If either raw value is above 1, both are treated as a 0–100 scale. For example, original 30
    // and progress 75 animate from 30 to 75 and are drawn as 0.30 to 0.75. If both are at or below
    // 1, they are used as fractions unchanged.
    val progressValue = if (feature.progress > 1f || feature.originalProgress > 1f) {
        progressAnimatable.value / 100f
    } else {
        progressAnimatable.value
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The celebration tile is a fixed 100×144 dp box. The Lottie burst is drawn first and the
        // tile content after it, so the content sits on top.
        if (feature.justUnlocked) {
            Box(modifier = Modifier.width(100.dp).height(144.dp)) {
                // The composition loads asynchronously, and its value stays null until the raw
                // resource is parsed.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.poper))
                val lottieAnimatable = rememberLottieAnimatable()

                // Inside this branch justUnlocked is always true, so this runs once the
                // composition has loaded. It waits the same delay as the progress bar, then plays
                // one pass.
                LaunchedEffect(feature.justUnlocked, composition.value) {
                    // The effect is keyed on composition.value, so it runs again once loading
                    // finishes. Only that later run gets past this check.
                    if (composition.value == null) return@LaunchedEffect
                    delay(delay)

                    // With one iteration, the burst plays once and then stays on its last frame.
                    lottieAnimatable.animate(
                        composition = composition.value,
                        iterations = 1,
                    )
                }

                // Lottie animation behind the card
                LottieAnimation(
                    composition = composition.value,
                    progress = { lottieAnimatable.progress },
                    modifier = Modifier
                        .width(100.dp)
                        .height(100.dp)
                )

                // Tapping this tile flips the shared tooltip state rather than calling
                // feature.onClick.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .width(100.dp)
                        .height(144.dp)
                        .padding(4.dp)
                        .bounceClick { showTooltip.value = !showTooltip.value }
                ) {
                    // The clip rounds the corners of the 80 dp icon, and Crop fills the square
                    // without letterboxing.
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(feature.getIconRes()),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // The weight takes the height left under the icon. That is 144 minus 8 of
                    // padding, minus 80 for the icon, minus 4 of spacing, which leaves 52 dp. The
                    // 40 dp unlocked badge is centred in that space.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.Center),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.img_unlocked),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            }
        } else {
            // The progress tile has a fixed width and a height that follows its content. A tap
            // here goes to feature.onClick, so this branch never shows the tooltip.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .width(100.dp)
                    .padding(4.dp)
                    .bounceClick { feature.onClick() }
            ) {
                Image(
                    painter = painterResource(feature.getIconRes()),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Crop
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    modifier = Modifier.wrapContentSize(),
                ) {
                    // The optional top icon is handed to Coil as an image model and drawn at 16 dp
                    // before the prize text.
                    feature.topIconRes?.let {
                        Image(
                            painter = rememberAsyncImagePainter(model = it),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }

                    // TextUtils.isEmpty returns true for null as well as for an empty string, and
                    // the `!!` on the next lines depends on this check.
                    if (!TextUtils.isEmpty(feature.prizeAmount)) {
                        Text(
                            text = feature.prizeAmount!!,
                            style = TextCaption1,
                            color = colorResource(
                                if (feature.type == UnlockedFeatureType.WITHDRAW) R.color.white_64_percent else R.color.white
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 100 is passed as the corner radius value to roundedBackground, which gives
                    // a pill shape at 14 dp height.
                    Box(
                        modifier = roundedBackground(
                            100,
                            Modifier
                                .fillMaxWidth()
                                .height(14.dp),
                            colorResource(R.color.white_24_percent)
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // At zero progress only the empty track shows. The fill is left out rather
                        // than drawn with zero width.
                        if (progressValue > 0) {
                            // `strength` gets the fraction worked out above, so it moves with each
                            // spring frame, including the overshoot.
                            ProgressBarGradientView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(2.dp),
                                strength = progressValue,
                                colors = R.color.cta_green_n_start,
                                color = R.color.cta_green_n_end,
                                backgroundColor = R.color.transparent,
                            )
                        }
                    }

                    // The bottom icon sits inside this row, so it is hidden together with the goal
                    // text when goalAmount is null or empty.
                    if (!TextUtils.isEmpty(feature.goalAmount)) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            modifier = Modifier.wrapContentSize(),
                        ) {
                            feature.bottomIconRes?.let {
                                Image(
                                    painter = rememberAsyncImagePainter(model = it),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                )
                            }

                            Text(
                                text = feature.goalAmount!!,
                                style = TextCaption1,
                                color = colorResource(R.color.white),
                                textAlign = TextAlign.Center,
                                modifier = Modifier.alpha(0.64f)
                            )
                        }
                    }
                }
            }
        }

        // Generate tooltip text based on feature type
        val tooltipText = when (feature.type) {
            // This `when` is used as an expression and has no else branch, so it must cover every
            // UnlockedFeatureType. Adding a new type will not compile until a string is mapped
            // here.
            UnlockedFeatureType.WHEEL_OF_FORTUNE -> stringResource(R.string.text_spin_unlocked)
            UnlockedFeatureType.LOTTO -> stringResource(R.string.text_lotto_unlocked)
            UnlockedFeatureType.PIGGY_BANK -> stringResource(R.string.text_piggy_bank_unlocked)
            UnlockedFeatureType.DRAW -> stringResource(R.string.text_lucky_draw_unlocked)
            UnlockedFeatureType.DAILY_REWARD -> stringResource(R.string.text_daily_gift_unlocked)
            UnlockedFeatureType.MINING -> stringResource(R.string.text_mining_unlocked)
            UnlockedFeatureType.LEADERBOARD -> stringResource(R.string.text_leaderboard_unlocked)
            UnlockedFeatureType.RAFFLE -> stringResource(R.string.text_raffles_unlocked)
            UnlockedFeatureType.INVITE -> stringResource(R.string.text_team_unlocked)
            UnlockedFeatureType.WITHDRAW -> stringResource(R.string.text_wallet_unlocked)
        }

        // The tooltip is always composed, in both branches, and is hidden only by alpha. It takes
        // up layout space under the tile even while invisible. An empty string resource falls back
        // to a fixed text.
        Tooltip(
            text = if (tooltipText.isEmpty()) "Tooltip text placeholder" else tooltipText,
            position = TooltipArrowPosition.TOP,
            modifier = Modifier
                .widthIn(max = 100.dp)
                .alpha(tooltipAlpha.value)
        )
    }
}
