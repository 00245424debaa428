/*
 * Draws a full-screen overlay that asks the user to keep a streak. A cropped background image, a
 * dark scrim and the controls share one Box, and later children paint over earlier ones. The
 * Streak supplies the current and maximum counts for the panel and the recovery price for the keep
 * button. Each user choice goes back through a StreakDialogClickAction built from the nullable
 * listener and a distinct integer per control, from 0 at the close icon to 3 at the lose text. A
 * tooltip above the panel fades in once, after a one-shot effect flips local state following a
 * delay.
 */
package com.galvibex.android.app.compose.view.streak

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.TriangleDirection
import com.galvibex.android.app.compose.view.common.TriangleShape
import com.galvibex.android.app.model.Streak
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.view.button.ButtonView

import kotlinx.coroutines.delay

@Composable
fun SaveStreakDialog(
    streak: Streak,
    listener: SaveStreakDialogCallback?
) {

    // The clickable has no indication and an empty onClick, so taps that hit no control are
    // absorbed here silently instead of reaching whatever is drawn beneath the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // disable ripple
                onClick = { }
            )
    ) {
        Image(
            painter = painterResource(id = R.drawable.loading_screen_no_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.black_80_percent)))

        // Padding comes before clickable, so the 52dp and 20dp insets lie outside the touch area,
        // while the Image's own 8dp padding lies inside it and widens the target around the icon;
        // this control passes 0.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 52.dp, end = 20.dp)
                .clickable(onClick = StreakDialogClickAction(listener, 0))
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_1))
            )
        }

        Text(
            text = stringResource(R.string.text_save_your_streak),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 80.dp)
                .wrapContentSize(),
            style = TextDisplay2Gold,
        )


        // The flag starts false, so the tooltip is invisible when the dialog first appears, and
        // remember keeps it across recompositions.
        val showTooltip = remember { mutableStateOf(false) }
        val alpha by animateFloatAsState(targetValue = if (showTooltip.value) 1f else 0f,
            label = "tooltipAnimation",
            animationSpec = tween(durationMillis = 300)
        )
        // Show the tooltip after a short delay
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs once per entry into composition and recomposition
            // does not restart it. With the 500 ms wait plus the 300 ms tween, the tooltip is
            // fully opaque about 800 ms after the dialog appears.
            delay(500)
            showTooltip.value = true
        }

        // bounceClick on the whole centre Column makes the tooltip, panel and caption one target
        // that passes 1, since none of these children has a click handler of its own.
        Column(
            modifier = Modifier

                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 60.dp, end = 60.dp)
                .bounceClick(onClick = StreakDialogClickAction(listener, 1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // alpha only affects drawing, so the tooltip keeps its space while it is invisible and
            // the panel below does not shift when it fades in.
            Column(
                modifier = Modifier.alpha(alpha).padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.red_tooltip),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.text_youll_lose_reward_chests) ,
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = TextCaption1
                    )
                }

                // This 16 by 8 dp downward triangle has the bubble's colour and forms the
                // tooltip's tail, pointing at the streak panel.
                Box(
                    modifier = Modifier
                        .size(width = 16.dp, height = 8.dp)
                        .background(
                            color = colorResource(id = R.color.red_tooltip),
                            shape = TriangleShape(TriangleDirection.DOWN)
                        )
                )

            }

            // With highlighted set to true, the panel is given both the current and the maximum
            // streak.
            StreakPanelWithChests(
                count = streak.currentStreak,
                total = streak.maxStreak,
                highlighted = true
            )

            Row(modifier = Modifier
                .padding(top = 16.dp)
                ,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically) {

                Text(text = stringResource(R.string.text_keep_your_streak_to_boost_rewards),
                    color = colorResource(id = R.color.white),
                    style = TextCaption2)

                // The info icon is decorative, with no handler or content description, so taps on
                // it reach the Column's bounceClick.
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.body_text_4))
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // endValue shows the rewarded-ad icon only when the recovery price is marked ad and is
            // null otherwise, and the price's virtualToken goes in as token; this button passes 2.
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_keep_streak),
                type = ButtonView.Type.GREEN,
                endValue = if (streak.streakRecovery.price.ad) R.drawable.ic_rewarded_ad else null,
                onClick = StreakDialogClickAction(listener, 2),
                token = streak.streakRecovery.price.virtualToken
            )

            // The whole full-width 56 dp Box is the touch target that passes 3, so the hit area is
            // larger than the text centred in it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable(onClick = StreakDialogClickAction(listener, 3))
            ) {
                // Kotlin's uppercase() uses invariant-locale rules, so the label is capitalised
                // the same way whatever the device locale.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.button_lose_streak).uppercase(),
                    color = colorResource(R.color.white),
                    style = TextButton1
                )
            }

        }

    }
}
