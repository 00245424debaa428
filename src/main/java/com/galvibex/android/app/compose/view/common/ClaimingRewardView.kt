/*
 * Draws a reward card for a VirtualToken: a fixed-height rounded column shows the token's value
 * and currency name, and a 48dp currency icon overlaps its top edge. An outer Box stacks the card
 * and the icon. Colors and the background gradient switch on whether the token type is MONEY. The
 * icon comes from a bundled drawable or is loaded from the currency image.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import coil.compose.rememberAsyncImagePainter

import com.galvibex.android.app.R
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken

@Preview
@Composable
fun ClaimingRewardView(
    token: VirtualToken,
    modifier: Modifier = Modifier
) {
    // The card is pushed 24dp down inside this Box, while the 48dp icon is aligned to the Box top.
    // The icon's lower half, 24dp, therefore hangs over the card, and its zIndex of 1 keeps it
    // drawn above the card's 0.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.wrapContentSize()
    ) {
        // The column has a fixed 120dp height and a minimum width of 80dp. clip comes before
        // background so the gradient is painted inside the 16dp rounded corners. MONEY tokens get
        // a gradient between two green colors; any other type uses main_bg_11 for both stops,
        // which gives a flat fill.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp, top = 24.dp)
                .wrapContentWidth()
                .widthIn(80.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            if (token.type == Token.Type.MONEY) colorResource(id = R.color.cta_green_n_start) else colorResource(
                                id = R.color.main_bg_11
                            ),
                            if (token.type == Token.Type.MONEY) colorResource(id = R.color.cta_green_n_end) else colorResource(
                                id = R.color.main_bg_11
                            )
                        )
                    )
                )
                .zIndex(0f)

        ) {
            // The 32dp top padding clears the 24dp of icon that hangs into the card and leaves 8dp
            // above the text, which comes from getValue(1.0).
            Text(
                text = token.getValue(1.0),
                color = if (token.type == Token.Type.MONEY) colorResource(id = R.color.body_text_1) else colorResource(
                    id = R.color.body_text_6
                ),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontSize = 20.sp,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 2.dp, top = 32.dp)
                    .wrapContentSize(),
            )
            // fillMaxHeight takes whatever is left of the 120dp column below the value text, and
            // the currency name is centered in that space.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .padding(bottom = 4.dp)
            ) {
                // Long currency names wrap to at most two lines and are then cut with an ellipsis,
                // because the card height cannot grow to fit them.
                Text(
                    text = token.currency.name,
                    color = if (token.type == Token.Type.MONEY) colorResource(id = R.color.body_text_1) else colorResource(
                        id = R.color.body_text_6
                    ),
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .wrapContentHeight(),
                )
            }
        }

        // A resource id of 0 means no bundled drawable, so the icon is then loaded asynchronously
        // with Coil from currency.image.
        if (token.currency.iconRes != 0) {
            Image(
                painter = painterResource(id = token.currency.iconRes),
                contentDescription = token.currency.name,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopCenter)
                    .zIndex(1f),
            )
        } else {
            // Uses the same size, alignment and z-order as the bundled-icon branch, so both
            // sources sit the same way over the card.
            Image(
                painter = rememberAsyncImagePainter(token.currency.image),
                contentDescription = token.currency.name,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopCenter)
                    .zIndex(1f),
            )
        }
    }
}
