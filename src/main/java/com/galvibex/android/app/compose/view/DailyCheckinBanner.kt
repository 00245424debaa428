/*
 * Draws a daily check-in banner as a 62 dp tall card that shows nothing when the state is null or
 * not visible. The whole card calls onBannerClick, and only the Claim button calls onClaimClick.
 * Inside, stacked layers build the look: a gold button surface at the bottom, then either a glow
 * image or a dark two-tone panel, then a row of content on top. The state's isClaimable flag picks
 * the branch. When claimable, the row shows the gift image, any pack or token reward from
 * state.day and a Claim button. Otherwise it shows a countdown to nextGiftTime and an arrow.
 */
package com.galvibex.android.app.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.ButtonBackground
import com.galvibex.android.app.compose.view.common.TimerType
import com.galvibex.android.app.compose.view.common.TimerComponent
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.view.button.ButtonView

@Composable
fun DailyCheckinBanner(
    state: DailyCheckinBannerState?,
    onClaimClick: () -> Unit,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Don't show if state is null or not visible
    if (state == null || !state.isVisible) return

    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // fixed 62 dp height and outside the clickable area.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .height(62.dp)
                .clickable(onClick = onBannerClick),
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp,
    ) {
        // Box children are drawn in declaration order, so later children paint over earlier ones
        // and the Row of content ends up on top.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Bottom layer. Its onClick does nothing, and the animator is turned off so this
            // surface stays static.
            ButtonBackground(
                type = ButtonView.Type.GOLD,
                size = ButtonView.Size.SMALL,
                state = ButtonView.State.DEFAULT,
                cornerRadius = 16.dp,
                applyValueAnimator = false,
                onClick = {},
            )
            // The glow has a fixed size of 208 by 59 dp and is anchored top-start, so on a wider
            // card the gold surface stays visible to its right.
            if (state.isClaimable) {
                Image(
                    painter = painterResource(id = R.drawable.img_claiming_daily_checkin_glow),
                    contentDescription = null,
                    modifier =
                    Modifier.size(
                        height = 59.dp,
                        width = 208.dp,
                    ),
                )
            } else {
                val mainBg3 = colorResource(id = R.color.main_bg_3)
                // The outer background is main_bg_3 with each RGB channel scaled to 20 percent and
                // alpha kept, so a channel of 0.5 becomes 0.1. The 2 dp bottom padding then
                // shrinks the plain main_bg_3 layer drawn after it, leaving only a 2 dp dark strip
                // along the bottom edge.
                Box(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                mainBg3.copy(
                                    red = mainBg3.red * 0.2f,
                                    green = mainBg3.green * 0.2f,
                                    blue = mainBg3.blue * 0.2f,
                                ),
                            )
                            .padding(bottom = 2.dp) // Darker bottom edge thickness
                            .clip(RoundedCornerShape(16.dp))
                            .background(colorResource(id = R.color.main_bg_3))
                            .fillMaxSize(),
                )
            }
            // Children are aligned to the top, so each one's vertical position comes from its own
            // top padding: 3 dp for the pack, 18 dp for the text rows and arrow, 10 dp for the
            // button.
            Row(
                modifier = Modifier.fillMaxSize().padding(start = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Crop scales the gift artwork to fill the 56 dp square, cutting off any overflow.
                Image(
                    painter = painterResource(id = R.drawable.img_daily_gift_with_text),
                    contentDescription = stringResource(id = R.string.text_daily_gift),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(56.dp),
                )

                if (state.isClaimable) {
                    // Show Claim button when available
                    Spacer(modifier = Modifier.width(6.dp))
                    // isBonus is read once and passed to every day query, so the pack check and
                    // the token check both use the same bonus choice.
                    val isBonus = state.isBonus
                    // When day is null, the claimable row holds only the gift image and the Claim
                    // button.
                    state.day?.let { day ->
                        if (day.hasPackToClaim(isBonus)) {
                            Spacer(modifier = Modifier.width(8.dp))
                            // The safe call keeps a null pack from throwing; in that case the
                            // painter gets a null model.
                            val pack = day.getPackToClaim(isBonus)
                            Image(
                                painter = rememberAsyncImagePainter(pack?.closedImage),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .padding(top = 3.dp)
                                        .size(52.dp),
                            )
                        }
                        if (day.hasVirtualTokenToClaim(isBonus)) {
                            Spacer(modifier = Modifier.width(8.dp))
                            // This row takes weight 1f, which pushes the Claim button to the far
                            // right. Without a token, nothing takes up the spare width, so the
                            // button sits right after the images.
                            Row(
                                modifier =
                                    Modifier
                                        .weight(1f)
                                        .padding(top = 18.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                val token = day.getVirtualTokenToClaim(isBonus)
                                Image(
                                    painter = rememberAsyncImagePainter(model = token?.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp).padding(end = 2.dp),
                                )
                                // Shows "0" when the token or its value is null.
                                Text(
                                    text = day.getVirtualTokenToClaim(isBonus)?.getValue() ?: "0",
                                    style = TextHeadline4,
                                    color = colorResource(R.color.primary),
                                )
                            }
                        }
                    }

                    // The button has a fixed width of 96 dp. onClaimClick is wrapped in a lambda,
                    // so the callback is looked up when the button is tapped.
                    Button(
                        text = stringResource(id = R.string.text_claim),
                        type = ButtonView.Type.GREEN,
                        size = ButtonView.Size.MEDIUM,
                        modifier =
                        Modifier
                            .width(96.dp)
                            .padding(top = 10.dp),
                        onClick = { onClaimClick() },
                    )
                } else {
                    // Show Next Gift countdown and arrow
                    Row(
                        modifier =
                        Modifier
                            .weight(1f)
                            .padding(top = 18.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    ) {
                        // The caption and timer are centered as a group inside the weighted row
                        // and spaced 8 dp apart.
                        Text(
                            text = stringResource(id = R.string.text_next_gift_in),
                            style = TextCaption1,
                            textAlign = TextAlign.Center,
                            color = colorResource(R.color.body_text_1),
                        )
                        // The timer appears only when nextGiftTime is set. Its duration is
                        // recomputed from nextGiftTime each time this branch recomposes.
                        state.nextGiftTime?.let { nextGiftTime ->
                            TimerComponent(
                                durationMillis = DateUtils.getMillisUntil(nextGiftTime),
                                type = TimerType.RED,
                            )
                        }
                    }
                    // The 18 dp top padding matches the countdown row, so the arrow lines up with
                    // the text.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right_small),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier =
                        Modifier
                            .padding(top = 18.dp)
                            .size(24.dp),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // This spacer is added in both branches, so the right margin is 8 dp when
                // claimable and 24 dp (16 plus 8) otherwise.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
