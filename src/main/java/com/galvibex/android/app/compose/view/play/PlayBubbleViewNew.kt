/*
 * Draws two 64 by 88 dp tappable bubble tiles for a play screen. The first is a level bubble with
 * a status icon, an optional progress bar, a scrolling label and a fading tooltip. The second is a
 * shop variant that shows a remotely loaded picture over an empty bubble, with a sale or countdown
 * label. Both share the same label strip, a 60 by 24 dp box at the bottom whose single-line text
 * is swept from start to end every 3 seconds by an infinite transition. In the level bubble the
 * locked flag routes taps: when true the tap goes to onClick. When false it toggles a tooltip
 * state that a keyed effect clears after 2 seconds and that an animated alpha fades in and out.
 */
package com.galvibex.android.app.compose.view.play

import android.text.TextUtils
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextFootnote1
import com.galvibex.android.app.compose.view.common.Tooltip
import com.galvibex.android.app.compose.view.common.TooltipArrowPosition
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.utility.DateUtils
import kotlinx.coroutines.delay
import unnamed.ProgressBarGradientView

/**
 * bubbleType is passed straight to painterResource, so it must be a drawable resource id. An
 * iconRes of 0, the default, means no trailing icon. With alignEnd true the tooltip sits to the
 * right of the bubble and the badge or lock icon goes to the top end; with false both mirror to
 * the left.
 */
@Composable
fun PlayBubbleNew(
    modifier: Modifier = Modifier,
    bubbleType: Int,
    text: String,
    showBadge: Boolean = false,
    iconRes: Int = 0,
    enabled: Boolean = false,
    progress: Float = 0f,
    onClick: (() -> Unit)?,
    locked: Boolean,
    alignEnd:Boolean = true,
    level:Int? = null
) {
    // State for tooltip visibility
    val showTooltip = remember { mutableStateOf(false) }

    // Animation for tooltip alpha
    val tooltipAlpha by animateFloatAsState(
        targetValue = if (showTooltip.value) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "tooltipAnimation"
    )

    // Effect to handle auto-dismissal of tooltip
    LaunchedEffect(key1 = showTooltip.value) {
        // The effect is keyed on the flag, so each toggle cancels the pending wait and starts
        // over. When the flag turns true it waits 2000 ms and then clears it; when it turns false
        // the effect does nothing, so a second tap within 2 seconds hides the tooltip at once.
        if (showTooltip.value) {
            delay(2000) // Wait for 2 seconds
            showTooltip.value = false
        }
    }
    // The fallback 1 only fills the string when level is null, and in that case neither tooltip
    // branch draws it.
    val tooltipText = stringResource(R.string.text_unlock_level_x,level ?: 1)
    Row(
        modifier = modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With alignEnd false the tooltip is placed before the bubble, so its arrow points right
        // toward it. It stays composed while the alpha is above zero, which lets the 300 ms
        // fade-out finish after showTooltip turns false.
        if (!alignEnd) {
            if (!locked && level != null) {
                if (tooltipAlpha > 0f) {
                    Tooltip(
                        text = tooltipText,
                        position = TooltipArrowPosition.RIGHT,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .alpha(tooltipAlpha)
                    )

                }
            }
        }
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(88.dp)
                .width(64.dp)
                .bounceClick {
                    // A true locked flag hands the tap to onClick, which does nothing when null.
                    // Otherwise the tap only toggles the tooltip, so onClick is not called in that
                    // state.
                    if (locked) {
                        onClick?.invoke()
                    } else {
                        showTooltip.value = !showTooltip.value
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = bubbleType),
                contentDescription = null,
                modifier = Modifier
                    .height(94.dp)
                    .width(64.dp)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Crop,
                colorFilter = if (!locked) {
                    // Saturation 0 turns the bubble artwork grey whenever locked is false; a true
                    // locked flag draws it in full colour.
                    ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                } else null
            )
            // Label strip along the bottom edge of the bubble. The progress bar and the scrolling
            // text are layered inside it in declaration order, so the text draws over the bar.
            Box(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .size(60.dp, 24.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ) {
                // The bar is drawn only when both enabled and locked are true, with progress
                // passed as its strength.
                if (enabled && locked) {
                    ProgressBarGradientView(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(3.dp),
                        strength = progress,
                        colors = R.color.cta_green_n_start,
                        color = R.color.grass_green,
                        backgroundColor = R.color.transparent
                    )
                }

                // Auto-scrolling text content
                val scrollState = rememberScrollState()

                // Auto-scroll animation
                val infiniteTransition = rememberInfiniteTransition()
                // Runs from 0 to 1 over 3000 ms with linear easing, then jumps back to 0 because
                // of the Restart mode, giving a repeating start-to-end sweep.
                val scrollOffset = infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(3000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "autoScroll"
                )

                // Effect to handle the scroll animation
                LaunchedEffect(scrollOffset.value) {
                    // The effect key changes on every animation frame, so this relaunches each
                    // frame and maps the fraction onto the scroll range. For example, with
                    // maxValue 40 px and an offset of 0.5 it scrolls to 20 px. When the text fits
                    // the strip, maxValue is 0 and the label stays still.
                    if (scrollState.maxValue > 0) {
                        scrollState.scrollTo((scrollOffset.value * scrollState.maxValue).toInt())
                    }
                }

                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(3.dp)
                        .horizontalScroll(scrollState),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The level caption replaces the given text only when the bubble is not locked
                    // and a level exists; every other case shows text plus the optional icon.
                    if (!locked && level != null) {
                        Text(
                            text = stringResource(R.string.text_level, level),
                            color = colorResource(id = R.color.cta_text_4),
                            maxLines = 1,
                            style = TextFootnote1
                        )
                    } else {
                        Text(
                            text = text,
                            color = colorResource(id = R.color.body_text_1),
                            maxLines = 1,
                            style = TextFootnote1,
                        )
                        if (iconRes > 0) {
                            Image(
                                painter = painterResource(id = iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }

                }
            }

            // A true locked flag shows the red badge only if showBadge is set, while a false
            // locked flag always shows the lock image, so the two never appear together.
            if (locked) {
                if (showBadge) {
                    Image(
                        painter = painterResource(id = R.drawable.img_red_badge),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(if (alignEnd) Alignment.TopEnd else Alignment.TopStart)
                    )
                }
            } else {
                Image(
                    painter = painterResource(id = R.drawable.img_lock_new),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(if (alignEnd) Alignment.TopEnd else Alignment.TopStart)
                )
            }
        }
        // Mirror of the earlier tooltip branch for alignEnd true: the tooltip follows the bubble
        // with its arrow pointing left and 4 dp of start padding.
        if (alignEnd) {
            if (!locked && level != null) {
                if (tooltipAlpha > 0f) {
                    Tooltip(
                        text = tooltipText,
                        position = TooltipArrowPosition.LEFT,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .alpha(tooltipAlpha)
                    )

                }
            }
        }
    }
}

/**
 * The whole tile forwards taps to onClick, with no tooltip or locked state, and its background is
 * always the empty bubble drawable.
 */
@Composable
fun ShopItemPlayBubbleNew(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    shopItem: ShopItem
) {
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(88.dp)
            .width(64.dp)
            .bounceClick {
                onClick?.invoke()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_play_bubble_empty),
            contentDescription = null,
            modifier = Modifier
                .height(94.dp)
                .width(64.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop
        )
        // Coil loads the item picture asynchronously from shopItem.picture and places it as a 56
        // dp square at the top centre, over the background image.
        Image(
            painter = rememberAsyncImagePainter(shopItem.picture),
            contentDescription = null,
            modifier = Modifier
                .height(56.dp)
                .width(56.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .size(60.dp, 24.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // Auto-scrolling text content
            val scrollState = rememberScrollState()

            // Auto-scroll animation
            val infiniteTransition = rememberInfiniteTransition()
            // Same 3000 ms linear sweep as the level bubble's label, with its own animation label.
            val scrollOffset = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(3000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = "autoScrollShop"
            )

            // Effect to handle the scroll animation
            LaunchedEffect(scrollOffset.value) {
                if (scrollState.maxValue > 0) {
                    scrollState.scrollTo((scrollOffset.value * scrollState.maxValue).toInt())
                }
            }

            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
                    .padding(3.dp)
                    .horizontalScroll(scrollState),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // A null discountUntil is passed to the countdown helper as an empty string.
                val discountText =
                    DateUtils.getTimeUntilStreakText(shopItem.discountUntil ?: "")
                // TextUtils.isEmpty treats null and zero-length text alike. A non-empty countdown
                // becomes the label; otherwise the generic sale string is shown.
                val text =
                    if (!TextUtils.isEmpty(discountText)) {
                        DateUtils.getTimeUntilStreakText(shopItem.discountUntil!!)
                    } else {
                        stringResource(R.string.text_sale)
                    }
                Text(
                    text = text,
                    color = colorResource(id = R.color.body_text_1),
                    maxLines = 1,
                    style = TextFootnote1
                )
            }
        }

        // The red badge marks any item whose discount is above zero and is always pinned to the
        // top start corner, with no alignment option as in the level bubble.
        if (shopItem.discount > 0) {
            Image(
                painter = painterResource(id = R.drawable.img_red_badge),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}
