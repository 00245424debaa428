/*
 * Builds the animated lucky-draw onboarding panel, and the file-level annotations put its
 * top-level function in the JVM facade class SignpostDialogKt. The ticket header is always fully
 * visible. Four boolean flags, each started by its own one-shot LaunchedEffect at 0, 500, 1000 and
 * 1500 ms, drive 300 ms alpha tweens that reveal the first arrow, the draw column, the second
 * arrow and the prize column in that order. The prize column shows generic artwork when draw is
 * null, and otherwise the prize pool's remotely loaded icon and value.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextHeadline2
import com.galvibex.android.app.model.Draw
import kotlinx.coroutines.delay

// Onboarding content for the lucky draw: tickets, the draw and its prize pool,
// each part fading in with its own animation.
@Composable
fun luckyDrawOnboardingContent(modifier: Modifier, draw: Draw?) {
    // remember keeps the flag across recompositions, so the fade runs once per time the panel
    // enters composition rather than on every redraw.
    var startAnimation1 by remember { mutableStateOf(false) }
    // The alpha animates from 0f to 1f over 300 ms once the flag flips; it reads 0f on the first
    // frame, so the target element starts hidden.
    val animationAlpha1 = animateFloatAsState(
        targetValue = if (startAnimation1) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "animation1"
    )

    // A Unit key means this effect launches once when the composable enters composition. With no
    // delay, the first arrow starts fading immediately and is fully visible at about 300 ms.
    LaunchedEffect(Unit) {
        startAnimation1 = true
    }


    var startAnimation2 by remember { mutableStateOf(false) }
    val animationAlpha2 = animateFloatAsState(
        targetValue = if (startAnimation2) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "animation2"
    )

    // Waits 500 ms, so the draw column fades in between about 500 and 800 ms, after the first
    // arrow has finished.
    LaunchedEffect(Unit) {
        delay(500)
        startAnimation2 = true
    }


    var startAnimation3 by remember { mutableStateOf(false) }
    val animationAlpha3 = animateFloatAsState(
        targetValue = if (startAnimation3) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "animation3"
    )

    // Waits 1000 ms, so the second arrow fades in between about 1000 and 1300 ms.
    LaunchedEffect(Unit) {
        delay(1000)
        startAnimation3 = true
    }

    var startAnimation4 by remember { mutableStateOf(false) }
    val animationAlpha4 = animateFloatAsState(
        targetValue = if (startAnimation4) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "animation4"
    )

    // Waits 1500 ms, so the prize column appears last, fully opaque at about 1800 ms. All four
    // delays count from entering composition, not from the end of the previous fade.
    LaunchedEffect(Unit) {
        delay(1500)
        startAnimation4 = true
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header has no alpha modifier, so the ticket icon and caption show at full opacity
        // from the first frame.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_ticket_double),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )

            Text(
                text = stringResource(R.string.text_collect_tickets_by_playing),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                style = TextCaption1
            )
        }

        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The draw column sits to the left of the first arrow and uses the second alpha. Its
            // 10 dp top padding lowers it relative to the arrow beside it.
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .alpha(animationAlpha2.value),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_lucky_draw),
                    contentDescription = null,
                    modifier = Modifier.size(144.dp)
                )

                Text(
                    text = stringResource(R.string.text_use_tickets_to_join_draw),
                    color = colorResource(R.color.white),
                    textAlign = TextAlign.Center,
                    style = TextCaption1
                )
            }

            // The arrow is turned 75 degrees and uses the first alpha, so it is the first element
            // to appear, before the column it sits next to.
            Image(
                painter = painterResource(id = R.drawable.img_arrow_new),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(56.dp)
                    .rotate(75f)
                    .alpha(animationAlpha1.value),
            )
        }

        Row(
            modifier = Modifier.padding(top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // scale(-1f, 1f) mirrors the same arrow asset horizontally before the 90-degree
            // rotation, so this arrow points differently from the first. It fades in third.
            Image(
                painter = painterResource(id = R.drawable.img_arrow_new),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .scale(-1f, 1f)
                    .rotate(90f)
                    .alpha(animationAlpha3.value),
            )

            // The fixed 140 dp height makes both prize branches take the same vertical space.
            // Switching between a null and a loaded draw therefore does not move the layout.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .alpha(animationAlpha4.value)
                    .height(140.dp),
                verticalArrangement = Arrangement.spacedBy(if(draw == null) 0.dp else 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null draw means there is no prize pool data to show, so generic artwork and
                // text take its place.
                if (draw == null) {
                    // The 10 dp top padding on this image stands in for spacing, because the
                    // column spacing is 0 dp in this branch.
                    Image(
                        painter = painterResource(id = R.drawable.img_money_pile_new),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .size(80.dp)
                    )

                    Text(
                        text = stringResource(R.string.text_win_from_multiple_prizepools),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(R.color.white),
                        textAlign = TextAlign.Center,
                        style = TextCaption1
                    )
                } else {
                    // Coil's rememberAsyncImagePainter loads draw.fullPrizePool.icon
                    // asynchronously and keeps the painter across recompositions.
                    Image(
                        painter = coil.compose.rememberAsyncImagePainter(model = draw.fullPrizePool.icon),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )

                    // The prize pool value is shown in the larger headline style, between the icon
                    // and the caption.
                    Text(
                        text = draw.fullPrizePool.getValue(),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(R.color.white),
                        textAlign = TextAlign.Center,
                        style = TextHeadline2
                    )

                    Text(
                        text = stringResource(R.string.text_win_from_the_prize_pool),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(R.color.white),
                        textAlign = TextAlign.Center,
                        style = TextCaption1
                    )
                }
            }
        }
    }
}
