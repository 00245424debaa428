/*
 * Shows a daily-reward onboarding layout whose parts fade in one after another. A gift image and
 * caption are visible at once; then an arrow, a gold gift with caption, a second arrow and a money
 * pile with caption fade in at 300, 600, 900 and 1200ms. Each stage has a remembered boolean flag
 * that a one-time LaunchedEffect sets after its delay. The flag moves the target of
 * animateFloatAsState from 0f to 1f, and the animated value drives that element's alpha. The
 * JvmName and JvmMultifileClass annotations merge this file's top-level functions into the
 * SignpostDialogKt facade class.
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import kotlinx.coroutines.delay

/**
 * The caller's modifier goes only on the outer Box, so callers can place or size the whole group
 * but not the positions inside it.
 */
@Composable
fun dailyRewardOnboardingContent(modifier: Modifier) {
    // Enable 300ms before arrow1
    val animationTrigger1 = remember { mutableStateOf(false) }
    // The target starts at 0f, so the animation also starts at 0 and the arrow is invisible on the
    // first frame. Setting the trigger to true changes the target to 1f and starts a 300ms fade.
    val targetValue1 = if (animationTrigger1.value) 1f else 0f
    val animatedValue1 by animateFloatAsState(
        targetValue = targetValue1,
        animationSpec = tween(
            durationMillis = 300
        ), label = "animation1"
    )
    // Keyed on Unit, this effect runs once when the composable enters composition, and
    // recompositions do not restart it. Because remember keeps the flag true afterward, the arrow
    // stays visible. If the composable leaves and re-enters, the state is reset and the sequence
    // plays again.
    LaunchedEffect(Unit) {
        delay(300)
        animationTrigger1.value = true
    }

    // Enable after 600ms before arrow2
    val animationTrigger2 = remember { mutableStateOf(false) }
    val targetValue2 = if (animationTrigger2.value) 1f else 0f
    val animatedValue2 by animateFloatAsState(
        targetValue = targetValue2,
        animationSpec = tween(
            durationMillis = 300
        ), label = "animation2"
    )
    // The delays are 300ms apart, the same as each tween. For example, the first fade runs from
    // 300 to 600ms and finishes just as this one starts.
    LaunchedEffect(Unit) {
        delay(600)
        animationTrigger2.value = true
    }

    // Enable after 900ms before arrow3
    val animationTrigger3 = remember { mutableStateOf(false) }
    val targetValue3 = if (animationTrigger3.value) 1f else 0f
    val animatedValue3 by animateFloatAsState(
        targetValue = targetValue3,
        animationSpec = tween(
            durationMillis = 300
        ), label = "animation3"
    )
    LaunchedEffect(Unit) {
        delay(900)
        animationTrigger3.value = true
    }

    // Enable after 1200ms before final trinkets
    val animationTrigger4 = remember { mutableStateOf(false) }
    val targetValue4 = if (animationTrigger4.value) 1f else 0f
    val animatedValue4 by animateFloatAsState(
        targetValue = targetValue4,
        animationSpec = tween(
            durationMillis = 300
        ), label = "animation4"
    )
    LaunchedEffect(Unit) {
        delay(1200)
        animationTrigger4.value = true
    }

    // With TopStart alignment, each child's top and start padding sets its position in dp, and the
    // children overlap freely. wrapContentSize sizes the Box to its farthest child, for example at
    // least 268 + 64 = 332dp tall because of the lower arrow.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes the image decorative, so accessibility services skip
            // it.
            Image(
                painter = painterResource(id = R.drawable.img_daily_gift),
                modifier = Modifier.size(80.dp),
                contentDescription = null,
            )
            Text(
                text = stringResource(id = R.string.text_come_daily),
                color = colorResource(id = R.color.white),
                style = TextCaption1,
                textAlign = TextAlign.Center
            )
        }

        // Padding comes before size, so it moves the 64dp arrow instead of shrinking it.
        // scale(-1f, 1f) mirrors the arrow before the 90° turn, so it points differently from the
        // lower arrow, which is only rotated.
        Image(
            painter = painterResource(id = R.drawable.img_arrow_new),
            modifier = Modifier
                .padding(top = 118.dp, start = 28.dp)
                .size(64.dp)
                .scale(-1f, 1f)
                .rotate(90f)
                .alpha(animatedValue1),
            contentDescription = null,
        )

        // The alpha is on the Column, so the gold gift and its caption fade in together.
        Column(
            modifier = Modifier
                .padding(top = 80.dp, start = 104.dp)
                .alpha(animatedValue2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_gift_gold),
                modifier = Modifier.size(128.dp),
                contentDescription = null,
            )
            // The negative offset moves the caption up 4dp when drawn without changing its
            // measured size, so it sits closer to the 128dp image.
            Text(
                text = stringResource(id = R.string.text_claim_daily_gift),
                modifier = Modifier.offset(y = (-4).dp),
                color = colorResource(id = R.color.white),
                style = TextCaption1,
                textAlign = TextAlign.Center
            )
        }

        Image(
            painter = painterResource(id = R.drawable.img_arrow_new),
            modifier = Modifier
                .padding(top = 268.dp, start = 123.dp)
                .size(64.dp)
                .rotate(90f)
                .alpha(animatedValue3),
            contentDescription = null,
        )

        // This column shares the 268dp top with the lower arrow, and it is the last stage to
        // appear, at 1200ms.
        Column(
            modifier = Modifier
                .padding(top = 268.dp, start = 10.dp)
                .alpha(animatedValue4),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_money_pile_new2),
                modifier = Modifier.size(80.dp),
                contentDescription = null,
            )
            Text(
                text = stringResource(id = R.string.text_get_the_rewards),
                modifier = Modifier.wrapContentSize(),
                color = colorResource(id = R.color.white),
                style = TextCaption1,
                textAlign = TextAlign.Center
            )
        }
    }
}
