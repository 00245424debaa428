package com.galvibex.android.app.compose.view.common

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextHeadline1
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.view.button.ButtonView

/**
 * Bottom sheet that offers to double the rewards before closing. The close button, the "not now"
 * row and the 10-second timer all call onDismiss; only the green button calls onDoubleClicked.
 */
@Preview
@Composable
fun DismissDoubleBottomSheet(
    onDoubleClicked: () -> Unit,
    onDismiss: () -> Unit,
    rewards: ArrayList<VirtualToken>
) {
    val gradientColors = listOf(colorResource(id = R.color.nav_bg_top_bar), colorResource(id = R.color.nav_bg_tab_bar))
    val dismissHandler = remember { Handler(Looper.getMainLooper()) }
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    // The gradient runs over the first 1000 pixels of the sheet; anything below that keeps the end
    // colour.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        .background(brush = Brush.verticalGradient(colors = gradientColors, startY = 0f, endY = 1000f))
    // The surface is transparent so the gradient on the inner box shows through. Clipping it to
    // the same rounded top corners keeps the 8dp elevation shadow matching the sheet's shape.
    Surface(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        elevation = 8.dp,
        color = Color.Transparent
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.tr_bg_6))
                    .clickable(onClick = {
                        dismissHandler.removeCallbacksAndMessages(null)
                        onDismiss()
                    }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(22.dp),
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.text_close),
                    tint = colorResource(R.color.primary),
                )
            }
            // The 64dp top padding keeps the content below the close button, which sits in the
            // same Box at the top-start corner.
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 64.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(id = R.string.text_are_you_sure),
                    style = TextHeadline1,
                    color = colorResource(id = R.color.primary),
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    text = stringResource(id = R.string.text_dismiss_double_description),
                    style = TextBody2,
                    color = colorResource(id = R.color.primary),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                val configuration = LocalConfiguration.current
                // Screen width minus the 32dp side padding on each side; a 360dp screen leaves
                // 296dp, so 4 rewards (344dp) scroll and 3 (256dp) stay centred.
                val screenWidth = configuration.screenWidthDp.dp - (32.dp * 2)
                // Counts each reward as 80dp with 8dp gaps between them, so 3 rewards give 2 * 8 +
                // 3 * 80 = 256dp. Keyed only on the list size, so a list with different items but
                // the same size reuses the cached width.
                val rowWidth = remember(rewards.size) {
                    when {
                        // An empty or single-item list falls through to a single 80dp slot, which
                        // always fits.
                        rewards.size > 1 -> (rewards.size - 1) * 8.dp + 80.dp * rewards.size
                        else -> 80.dp
                    }
                }

                // Rewards that don't fit the screen width are shown in a scrollable row
                if (rowWidth > screenWidth) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 32.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        for (currentItem in rewards) {
                            ClaimingRewardView(currentItem)
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        for (index in rewards.indices) {
                            val current = rewards[index]
                            ClaimingRewardView(current)
                            // Gaps go only between items, giving n - 1 of them for n items, which
                            // matches the rowWidth formula.
                            if (index < rewards.size - 1) {
                                Spacer(Modifier.width(8.dp))
                            }
                        }
                    }
                }

                Spacer(Modifier.height(8.dp))

                basicCountdownTimer(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.icon_bg_7),
                            shape = RoundedCornerShape(32.dp),
                        )
                        .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    color = R.color.body_text_6,
                    durationMillis = 10000L,
                    style = TextCaption2,
                    showIcon = true
                )

                // Dismisses automatically after 10000 ms, the same value the countdown above is
                // given as durationMillis, so the sheet closes when the timer runs out.
                DisposableEffect(Unit) {
                    dismissHandler.postDelayed({
                        currentOnDismiss.value()
                    }, 10000L)
                    onDispose { dismissHandler.removeCallbacksAndMessages(null) }
                }

                Button(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    type = ButtonView.Type.GREEN,
                    text = stringResource(id = R.string.button_double_rewards),
                    onClick = {
                        dismissHandler.removeCallbacksAndMessages(null)
                        onDoubleClicked()
                    }
                )

                // Closes the sheet just as the close button does, with a 56dp full-width touch
                // area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable(onClick = {
                            dismissHandler.removeCallbacksAndMessages(null)
                            onDismiss()
                        })
                        .padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 0.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(id = R.string.text_not_now).uppercase(),
                        style = TextButton1,
                        color = colorResource(id = R.color.primary)
                    )
                }
            }
        }
    }
}
