/*
 * Draws a streak explainer panel with a close circle at the top-left, a flame header with a title
 * and subtitle, two illustrated steps joined by arrows (a chest per streak, then the rewards) and
 * a green continue button. The composable holds no state of its own. It only forwards taps to its
 * two callbacks: onClose from the close circle and onContinue from the button. Everything stacks
 * top to bottom in one gradient-filled Column whose top corners are rounded.
 */
package com.galvibex.android.app.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextHeadline2
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.view.button.ButtonView

/**
 * The caller decides what closing and continuing mean. Both lambdas are invoked directly on tap,
 * with no guarding against repeated taps.
 */
@Composable
fun HowStreakWorksBottomSheet(
    onClose: () -> Unit,
    onContinue: () -> Unit
) {
    // The gradient is painted with the same 24dp top-corner shape that clip then applies, so both
    // the background and any child drawing past the edge stay inside the rounded top. The three
    // nav colors blend evenly from top to bottom.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.nav_bg_top_bar),
                        colorResource(R.color.nav_bg_center_color),
                        colorResource(R.color.nav_bg_tab_bar),
                    )
                ),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header height matches the close control exactly: 16dp padding + 32dp circle + 16dp
        // padding = 64dp. The circle therefore fills the row with no extra gap below it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(64.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // roundedBackground receives radius 100, the padded 32dp modifier and the primary
            // color at 10% alpha. clickable is chained onto whatever modifier it returns, so a tap
            // anywhere in that final region calls onClose.
            Box(
                roundedBackground(
                    radius = 100,
                    Modifier
                        .padding(16.dp)
                        .size(32.dp),
                    color = colorResource(R.color.primary).copy(alpha = 0.1f)
                )
                    .clickable { onClose() },
                contentAlignment = Alignment.Center,
            ) {
                // The 21.33dp icon sits centered in the 32dp circle and is tinted to the primary
                // color, whatever its drawable colors are. It carries no content description.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    Modifier.size(21.33f.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.primary))
                )
            }
        }

        // This is the body area, with 32dp sides and 40dp of space before the button.
        // spacedBy(24.dp) only separates children placed directly in this Column.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The fixed 311dp width caps how wide the title and subtitle can wrap. align
                // centers this block even though the parent column aligns its children to Start.
                Column(
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .width(311.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        modifier = Modifier.size(128.dp),
                        painter = painterResource(R.drawable.img_streak_flame),
                        contentDescription = null,
                    )

                    Text(
                        text = stringResource(id = R.string.text_streak_rewards),
                        color = colorResource(R.color.primary),
                        textAlign = TextAlign.Center,
                        style = TextHeadline2
                    )

                    Text(
                        text = stringResource(id = R.string.text_win_games_to_power_up_yout_streak),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary),
                        textAlign = TextAlign.Center,
                        style = TextBody2
                    )
                }

                // The first step pairs an arrow on the left with the chest illustration and its
                // caption. The row is centered under the header with 12dp above it.
                Row(
                    Modifier
                        .padding(top = 12.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // scale(-1f, 1f) mirrors the shared arrow drawable horizontally before the
                    // 85-degree rotation. As a result it points differently from the unmirrored
                    // 90-degree arrow in the second row. The 16dp top padding drops it below the
                    // row's top edge.
                    Image(
                        painter = painterResource(R.drawable.img_arrow_new),
                        contentDescription = null,
                        modifier = Modifier
                            .scale(-1f, 1f)
                            .padding(top = 16.dp)
                            .size(64.dp)
                            .rotate(85f)
                    )

                    Column(
                        Modifier.padding(start = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The color is resolved on every recomposition. remember(color) rebuilds
                        // the brush only when that resolved value changes, for example after the
                        // resource resolves to a different color.
                        val color = colorResource(R.color.chest_glow)
                        val gradientBrush = remember(color) {
                            // With no center or radius given, the gradient is centered in the
                            // 112dp circle and reaches its edge, a 56dp radius. The eight colors
                            // are spread evenly, fading from 64% alpha to fully transparent to
                            // form a soft glow.
                            Brush.radialGradient(
                                colors = listOf(
                                    color.copy(alpha = 0.64f),
                                    color.copy(alpha = 0.6f),
                                    color.copy(alpha = 0.3f),
                                    color.copy(alpha = 0.1f),
                                    color.copy(alpha = 0.1f),
                                    color.copy(alpha = 0.04f),
                                    color.copy(alpha = 0.01f),
                                    Color.Transparent,
                                )
                            )
                        }

                        // The Box sizes itself to its largest child, the 112dp glow. Both children
                        // override TopStart with Center, so the 64dp chest, drawn second, sits
                        // over the middle of the glow.
                        Box(contentAlignment = Alignment.TopStart) {
                            Box(
                                Modifier
                                    .size(112.dp)
                                    .align(Alignment.Center)
                                    .background(
                                        brush = gradientBrush,
                                        shape = CircleShape
                                    )
                            )

                            Image(
                                modifier = Modifier
                                    .size(64.dp)
                                    .align(Alignment.Center),
                                painter = painterResource(R.drawable.img_chest_for_streak),
                                contentDescription = null,
                            )
                        }

                        // The -20dp offset moves the caption up into the glow's faint lower edge.
                        // Offset does not change measurement, so the Column still reserves space
                        // at the caption's unshifted position.
                        Text(
                            modifier = Modifier.offset(y = (-20).dp),
                            text = stringResource(R.string.text_each_strike_unlock_a_chest),
                            color = colorResource(R.color.primary),
                            textAlign = TextAlign.Center,
                            style = TextBody2
                        )
                    }
                }

                // The second step places the reward pile on the left and an arrow on the right,
                // mirroring the first row's layout.
                Row(
                    Modifier
                        .padding(top = 12.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // With zero spacing, the caption sits directly under the 80dp image.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            modifier = Modifier.size(80.dp),
                            painter = painterResource(R.drawable.img_money_pile_new),
                            contentDescription = null,
                        )

                        Text(
                            modifier = Modifier
                                .wrapContentSize(),
                            text = stringResource(R.string.text_get_the_rewards),
                            color = colorResource(R.color.primary),
                            textAlign = TextAlign.Center,
                            style = TextBody2
                        )
                    }

                    // This is the same arrow drawable as the first row, but it is not mirrored and
                    // is rotated a full 90 degrees. The 22dp start padding separates it from the
                    // reward caption.
                    Image(
                        painter = painterResource(R.drawable.img_arrow_new),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 22.dp, top = 8.dp)
                            .size(64.dp)
                            .rotate(90f)
                    )
                }
            }
        }

        // The button sits outside the padded body column, so it applies its own 32dp side padding
        // to line up with the body text. onContinue is passed straight through as the click
        // handler.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 8.dp, bottom = 24.dp),
            text = stringResource(R.string.text_continue),
            type = ButtonView.Type.GREEN,
            onClick = onContinue
        )
    }
}
