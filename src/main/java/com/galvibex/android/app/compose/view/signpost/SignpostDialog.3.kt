/*
 * Renders a leaderboard onboarding panel: a ticket header, a leaderboard illustration with prize
 * text, and an arrow drawn over them, with parts fading in on a timer. Two boolean states each
 * drive a 300 ms float animation that is used as an alpha. Effects flip the states after 300 ms
 * and after 1000 ms, so the illustration block fades in first and the arrow follows. Whether a
 * leaderboard is supplied decides between a generic prize message and a line showing its full
 * prize pool value and icon. The file annotations put this code into the shared SignpostDialogKt
 * JVM class together with other files that use that name.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import kotlinx.coroutines.delay

/**
 * A null leaderboard is a valid input and selects the generic prize text below. The modifier is
 * applied to both the outer Box and the main Column.
 */
@Preview
@Composable
fun LeaderboardOnboardingContent(
    modifier: Modifier,
    leaderboard: AssetLeaderboard?
) {
    // Controls the arrow's fade. Starting at false makes the first frame draw the arrow with alpha
    // 0.
    var animation1State by remember { mutableStateOf(false) }
    // Moves between 0f and 1f over 300 ms whenever the state flips, and is read below as the
    // arrow's alpha.
    val animation1 = animateFloatAsState(
        targetValue = if (animation1State) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "animation1"
    )

    // Keyed on Unit, so it runs once when the composable enters composition and is not restarted
    // by recomposition.
    LaunchedEffect(Unit) {
        // The 1000 ms wait lets the illustration fade (300 ms delay plus 300 ms tween, ending at
        // 600 ms) finish before the arrow starts. The arrow is fully visible at 1300 ms.
        delay(1000)
        animation1State = true
    }

    // Controls the fade of the illustration and prize block.
    var animation2State by remember { mutableStateOf(false) }
    val animation2 = animateFloatAsState(
        targetValue = if (animation2State) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "animation2"
    )

    LaunchedEffect(Unit) {
        // The shorter delay makes this block the first to appear after the static header.
        delay(300)
        animation2State = true
    }

    LaunchedEffect(leaderboard) {
    }

    // TopStart alignment stacks the arrow image at the Box's top-left corner, on top of the column
    // instead of below it.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .wrapContentSize()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header has no alpha modifier, so it is visible at once while the other parts are
            // still transparent.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(id = R.drawable.ic_ticket_double),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.text_collect_tickets_by_playing),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = TextCaption1
                )
            }
            // Alpha changes only how the block is drawn, not its size, so its space is reserved
            // from the first frame. The fixed 252 dp height keeps the layout the same in both
            // leaderboard branches.
            Column(
                modifier = Modifier
                    .padding(top = 36.dp)
                    .alpha(animation2.value)
                    .height(252.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.size(200.dp),
                    painter = painterResource(id = R.drawable.img_leaderboard_big),
                    contentDescription = null
                )
                // Without a leaderboard only the generic multi-prizepool message is shown. With
                // one, a headline prize pool line is shown instead.
                if (leaderboard == null) {
                    Text(
                        text = stringResource(id = R.string.text_rank_high_and_win_from_multiple_prizepools),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = TextCaption1
                    )
                } else {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_rank_high_and_win_rewards_from),
                            color = colorResource(id = R.color.white),
                            textAlign = TextAlign.Center,
                            style = TextCaption1
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // If the leaderboard has no fullPrizePool, "--" is shown in place
                                // of a value.
                                Text(
                                    text = leaderboard.fullPrizePool?.getValue() ?: "--",
                                    color = colorResource(id = R.color.white),
                                    textAlign = TextAlign.Center,
                                    style = TextHeadline4
                                )
                                // The icon is loaded asynchronously from the prize pool's icon
                                // model, which is null when fullPrizePool is null.
                                Image(
                                    modifier = Modifier.size(24.dp),
                                    painter = rememberAsyncImagePainter(model = (leaderboard.fullPrizePool?.icon)),
                                    contentDescription = null
                                )
                            }
                            Text(
                                text = stringResource(id = R.string.text_prize_pool),
                                color = colorResource(id = R.color.white),
                                textAlign = TextAlign.Center,
                                style = TextCaption1
                            )
                        }
                    }
                }
            }
        }
        // The 82 dp top padding sets the arrow's vertical offset inside the Box. It is mirrored
        // horizontally and then rotated 60 degrees, and it stays invisible until animation1
        // reaches 1f.
        Image(
            modifier = Modifier
                .padding(top = 82.dp)
                .size(64.dp)
                .scale(-1f, 1f)
                .rotate(60f)
                .alpha(animation1.value),
            painter = painterResource(id = R.drawable.img_arrow_new),
            contentDescription = null
        )
    }
}
