/*
 * Renders a tappable promotional card for a draw, showing how far a lucky-ticket amount has
 * progressed toward the draw's entry fee. DrawUnderLuckyMultiplier returns early unless a draw
 * exists, the player's input token is free, the draw onboarding preference is set and a remote
 * config value equals 3. It then builds a token of 1,000,000 micro-units per step of the shared
 * integer state and hands it, with the entry fee, to DrawProgressBar. DrawProgressBar turns the
 * two amounts into a percentage for CustomProgressBar and overlays amount labels and an icon.
 * CustomProgressBar2 is a separate bar whose gradient and track colour come from the caller.
 */
package com.galvibex.android.app.compose.view.draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import coil.compose.rememberAsyncImagePainter

import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextFootnote1
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

import androidx.compose.runtime.MutableIntState

import kotlin.math.max
import kotlin.math.min

/**
 * Draws a layered pill bar whose fill share comes from Row weights on a 0–100 progress scale. The
 * fill weight is at least 0.1 and the remainder weight is kept between 0.01 and 0.9. Progress 0
 * gives weights 0.1 and 0.9, so a 10% sliver always shows. Progress 50 gives 0.5 and 0.5. Progress
 * 100 gives 1.0 and 0.01, so the fill takes about 99%.
 */
@Composable
fun CustomProgressBar(modifier: Modifier, progress: Float) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        //Full track background
        var updatedModifier = roundedBackground(
                100,
                Modifier
                    .fillMaxWidth()
                    .height(16.dp),
                colorResource(id = R.color.tr_bg_5)
            )
        Box(
            modifier = updatedModifier
        )
        //Inset strip
        updatedModifier = roundedBackground(
            100,
            Modifier
                .fillMaxWidth()
                .height(16.dp)
                .padding(start = 6.dp, end = 6.dp, bottom = 14.dp),
            colorResource(id = R.color.tr_bg_5)
        )
        Box(
            modifier = updatedModifier
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight is only available inside the Row scope, which is why this modifier is built
            // here and not with the layers above.
            updatedModifier = roundedBackground(100,
                Modifier
                    .fillMaxWidth()
                    .weight(
                        max(0.1f, progress / 100f)
                    )
                    .height(15.dp),
                Color(0xFF276B18)
            )
            Box(
                modifier = updatedModifier
            ) {
                // The 13.5 dp gradient sits top-aligned inside the 15 dp dark-green box, so a 1.5
                // dp band of the darker green shows beneath it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(13.5.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(id = R.color.cta_green_p_start),
                                    colorResource(id = R.color.cta_green_p_end)
                                ),
                                start = Offset(0f, 0f),
                                end = Offset(0f, 13.5f)
                            ),
                            shape = RoundedCornerShape(100.dp)
                        )
                )
            }
            // This empty box takes the rest of the width, so the fill's share equals its weight
            // divided by the sum of both weights.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(
                        min(0.9f, max(0.01f, 1.0f - progress / 100f))
                    )
                    .height(16.dp)
            )

        }
    }
}

@Preview
@Composable
fun CustomProgressBar2(
    modifier: Modifier = Modifier,
    progress: Float,
    list: List<Color>,
    color: Color
) {
    Box(
        modifier = roundedBackground(
            100,
            modifier,
            color
        ),
        contentAlignment = Alignment.TopStart
    ) {

        // Row weights must be greater than zero, so at zero or negative progress only the coloured
        // track is drawn and no weighted children are created.
        if (progress > 0) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This fill weight is not clamped, unlike in CustomProgressBar. Progress 30 gives
                // weights 0.3 and 0.7. Progress 5 gives 0.05 against a clamped 0.9, so the fill
                // takes about 5.3% of the width.
                val updatedModifier = Modifier
                    .fillMaxWidth()
                    .weight(progress / 100f)

                // fillMaxHeight makes the fill follow whatever height the caller's modifier gives
                // the track.
                Box(
                    modifier = updatedModifier
                        .fillMaxHeight()
                        .background(
                            brush = Brush.linearGradient(
                                colors = list,
                                start = Offset(0f, 0f),
                                end = Offset(0f, 13.5f)
                            ),
                            shape = RoundedCornerShape(100.dp)
                        )
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            min(0.9f, max(0.01f, 1.0f - progress / 100f))
                        )
                        .height(16.dp)
                )

            }
        }
    }
}

/**
 * The percentage from Utility.percentage is read as a 0–100 value by CustomProgressBar, which
 * divides it by 100.
 */
@Composable
fun DrawProgressBar(progress: VirtualToken, max: VirtualToken) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 16 dp end padding lets the 32 dp icon at the end overlap the bar's tip.
        CustomProgressBar(
            Modifier
                .align(Alignment.Center)
                .padding(end = 16.dp),
            Utility.percentage(
                progress.amountMicroToken,
                max.amountMicroToken
            ))

        // The current amount is labelled only while it is below the maximum; once it reaches or
        // passes the maximum, only the maximum label remains.
        if (max.amountMicroToken > progress.amountMicroToken) {
            Text(
                text = progress.getValue(),
                modifier = Modifier
                    .padding(start = 4.dp, bottom = 2.dp)
                    .align(Alignment.CenterStart),
                color =  colorResource(id = R.color.cta_text_5) ,
                style = TextFootnote1

            )
        }
        // The 32 dp end padding keeps this label clear of the 32 dp icon drawn at the same end.
        Text(
            text =  max.getValue(),
            modifier = Modifier
                .padding(end = 32.dp)
                .align(Alignment.CenterEnd),
            color =  colorResource(id = R.color.cta_text_5),
            style = TextFootnote1
        )
        // Shows the icon of the progress token, not the maximum token.
        Image(
            painter = rememberAsyncImagePainter(
                model = progress.icon
            ),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterEnd)
        )

    }
}


/**
 * The draw defaults to AppController.draw, read at each call that omits it. The state's integer
 * value sets the lucky-ticket amount, so changing it recomposes the card with a new progress.
 */
@Composable
fun DrawUnderLuckyMultiplier(
    draw: Draw? = AppController.draw,
    manager: FragmentManager?,
    state: MutableIntState
) {
    draw ?: return

    // This is shown only while the player's entry token is free and the draw onboarding is
    // reached.
    if (!draw.myInputVirtualToken.isFree()
        || !PrefsUtils.isDrawOnboarding())
        return
    // The config default is 1, and only version 3 shows this card.
    val luckyMultiplier =
        RemoteConfig.getIntValue("app_lucky_ticket_multiplier_version", 1)
    if (luckyMultiplier != 3) return
    // The amount is 1,000,000 micro-units per step of state, in the player's input currency. For
    // example, state 3 gives 3,000,000.
    val luckyTicketEntryFee: VirtualToken =
        VirtualToken(
            draw.myInputVirtualToken.currency,
            1_000_000L * state.intValue
        )

    val backgroundModifier = Modifier
        .wrapContentHeight()
        .background(
            brush = Brush.linearGradient(
                colors = listOf(
                    colorResource(id = R.color.gamee_gold),
                    colorResource(id = R.color.system_orange),
                ),
                start = Offset(0f, 0f),
                end = Offset(0f, 70f)
            ),
            shape = RoundedCornerShape(16.dp)
        )
    // Background comes before clickable and padding, so the gradient and the tap area both cover
    // the padded edge. The click lambda is remembered against manager and draw. With no manager, a
    // tap does nothing.
    val modifier = backgroundModifier
        .clickable(
            onClick = remember<() -> Unit>(manager, draw) { { manager?.let { DrawBottomSheetFragment.newInstance(draw).show(it, null) } } }
        )
        .width(IntrinsicSize.Max)
        .defaultMinSize(
            minWidth = 295.dp
        )
        .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 5.dp)

    // The width follows the widest child's intrinsic size but is never under 295 dp.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An entry fee of 5,000,000 against a lucky amount of 3,000,000 shows the keep-playing
            // text. Once the lucky amount equals or exceeds the fee, the enter text is shown
            // instead.
            Text(
                text = stringResource(
                    if (draw.entryFeeVirtualToken.amountMicroToken > luckyTicketEntryFee.amountMicroToken)
                        R.string.text_keep_playing_to_win
                    else R.string.text_enter_to_win
                ),
                color = colorResource(id = R.color.body_text_3),
                style = TextCaption1
            )
            Image(
                painter = rememberAsyncImagePainter(
                    model = draw.mainPrizeVirtualToken.icon
                ),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = draw.mainPrizeVirtualToken.getValue(),
                color = colorResource(id = R.color.body_text_3),
                style = TextCaption1
            )
            Text(
                text = stringResource(id = R.string.text_in_draw),
                color = colorResource(id = R.color.body_text_3),
                style = TextCaption1
            )
        }
        // The lucky-ticket amount is passed as the progress and the draw's entry fee as the
        // maximum.
        DrawProgressBar(
            luckyTicketEntryFee,
            draw.entryFeeVirtualToken
        )

    }
}
