/*
 * Draws a full-screen "out of lives" screen with a background image, a dim overlay, a close icon,
 * a title, a sun image carrying a lives icon and a next-life countdown, and two actions at the
 * bottom. Every user action leaves through the nullable callback: the close icon calls close(),
 * the green button calls playAd(), and the buy-more-lives area calls openShop(). When the callback
 * is null, these taps do nothing. The only inputs read are the lives' nextLiveAddedTimestamp and
 * the ads-disabled flag, both read during composition, and no state is kept between
 * recompositions.
 */
package com.galvibex.android.app.compose.view.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextDisplay2
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

import java.util.Locale

/**
 * Both parameters may be null. There is no timer here, so the countdown text only changes when the
 * caller recomposes this function, for example by passing a new lives value.
 */
@Composable
fun OutOfLivesDialog(
    lives: Lives?,
    callback: Callback?
) {
    // Consumes clicks so they don't reach the content underneath
    Box(Modifier
        .fillMaxSize()
        .clickable { })

    // Children of a Box are drawn in order, each over the previous one, so the background image
    // sits at the bottom, the overlay dims it, and the controls declared after it stay on top and
    // receive taps.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Background image
        Image(
            painter = painterResource(id = com.galvibex.android.app.R.drawable.loading_screen_no_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Dim overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = com.galvibex.android.app.R.color.tr_overlay_dark_1))
        )

        // Close icon (top-right)
        Box(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 52.dp, end = 20.dp)
            .clickable { callback?.close() }) {
            // The 8dp padding sits on the image inside the clickable Box, so the tap target
            // extends 8dp past the icon on every side. The outer 52dp and 20dp padding comes
            // before clickable in the chain, so that margin does not respond to taps.
            Image(
                painter = painterResource(id = com.galvibex.android.app.R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(colorResource(id = com.galvibex.android.app.R.color.icon_1))
            )
        }

        // The title is placed by its own alignment and 80dp top padding, not relative to the close
        // icon at 52dp, so moving either one can make them overlap.
        Text(
            text = stringResource(id = com.galvibex.android.app.R.string.text_out_of_lives),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 80.dp)
                .wrapContentSize(),
            style = TextDisplay2Gold,
        )

        // Sun image with the lives counter, shifted slightly up
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(y = (-20).dp)
        ) {
            // Center - Sun image
            Image(
                painter = painterResource(id = com.galvibex.android.app.R.drawable.img_sun_lives),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center)
            )

            // Lives counter overlay on the sun image
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
                    .padding(top = 40.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ic_lives_big + "0" at the center
                Box(
                    modifier = Modifier
                        .size(128.dp)
                ) {
                    // Lives icon
                    Image(
                        painter = painterResource(id = com.galvibex.android.app.R.drawable.ic_lives_big),
                        contentDescription = null,
                        modifier = Modifier
                            .size(128.dp)
                            .align(Alignment.Center)
                    )
                    // The digit is the literal "0" and is not read from lives. The 68dp-tall text
                    // box is centred in the 128dp icon, so its top is at (128 - 68) / 2 = 30dp.
                    // The 12dp top padding comes after the height and inside it, so the text area
                    // starts 42dp from the top of the icon and is 56dp tall.
                    Text(
                        text = "0",
                        modifier = Modifier
                            .width(128.dp)
                            .height(68.dp)
                            .align(Alignment.Center)
                            .padding(top = 12.dp),
                        color = colorResource(id = com.galvibex.android.app.R.color.body_text_6),
                        textAlign = TextAlign.Center,
                        style = TextDisplay2
                    )
                }

                // The padding is chained after whatever roundedBackground returns, so it sits
                // inside the size set there. With the 24dp height passed in, 4dp at the top and
                // bottom leave 16dp for the row content, which matches the 16dp stopwatch icon.
                Row(
                    modifier = roundedBackground(
                        32,
                        Modifier
                            .height(24.dp)
                            .wrapContentWidth(),
                        colorResource(id = com.galvibex.android.app.R.color.main_bg_11)
                    )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label uses body_text_7, while the stopwatch icon and the countdown share
                    // body_text_6, so the time reads as a separate value from its caption.
                    Text(
                        text = stringResource(id = com.galvibex.android.app.R.string.text_next_life),
                        color = colorResource(id = com.galvibex.android.app.R.color.body_text_7),
                        style = TextCaption2
                    )
                    // The tint uses the same color as the countdown text next to it, so the icon
                    // and the time match in color.
                    Image(
                        painter = painterResource(id = com.galvibex.android.app.R.drawable.ic_stopwatch),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(colorResource(id = com.galvibex.android.app.R.color.body_text_6))
                    )
                    // A null lives or a null nextLiveAddedTimestamp is passed on as an empty
                    // string rather than skipping the countdown.
                    Text(
                        text = DateUtils.getTimeUntilStreakText(lives?.nextLiveAddedTimestamp ?: ""),
                        color = colorResource(id = com.galvibex.android.app.R.color.body_text_6),
                        style = TextCaption2
                    )
                }
            }
        }

        // Bottom - buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val playText = stringResource(id = com.galvibex.android.app.R.string.text_play)
            // When Utility.areAdsDisabled() returns true, endValue is null and the button is drawn
            // without the rewarded-ad icon. The click handler below still calls playAd() in both
            // cases.
            val iconRes = if (Utility.areAdsDisabled()) null else com.galvibex.android.app.R.drawable.ic_rewarded_ad
            // The column aligns children to Start, so the 16dp start and end padding is what
            // insets this button from the screen edges.
            Button(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                text = playText,
                type = ButtonView.Type.GREEN,
                endValue = iconRes,
                onClick = { callback?.playAd() }
            )

            // The spacer adds a fixed 16dp gap between the play button and the buy-more-lives
            // area. The column uses Arrangement.Top, so it puts no other space between them.
            Spacer(modifier = Modifier.height(16.dp))

            // Buy More Lives button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { callback?.openShop() },
                contentAlignment = Alignment.Center
            ) {
                // Uppercasing with Locale.ROOT keeps the label the same whatever the device
                // language, because locale-specific case rules (such as the Turkish dotted i) are
                // not applied. The clickable Box fills the width and is 56dp tall, so the whole
                // row reacts to a tap, not just the text.
                Text(
                    text = stringResource(id = com.galvibex.android.app.R.string.text_buy_more_lives).uppercase(Locale.ROOT),
                    color = colorResource(id = com.galvibex.android.app.R.color.cta_text_5),
                    style = TextButton1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
