/*
 * Draws a prize-pool badge for one Mining item. The top is a two-part pill: its upper half shows a
 * stopwatch with either an "ended" label or the time left until endTimestamp, and its lower half
 * shows the currency icon and the remaining pool amount in short form. Under the pill, an optional
 * "prize pool by" row shows the partner's image and name. mining.isFullyMined() is checked again
 * at each spot that needs it and picks the muted colors and texts. isHighlighted changes only the
 * lower half's background and the partner text colors. Nothing is remembered across recompositions
 * beyond what Coil's image painters keep.
 */
package com.galvibex.android.app.compose.view.mining

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.utility.DateUtils

/**
 * Calling this requires mining.currency and mining.pool to be non-null, because both are
 * dereferenced with !! in every case. endTimestamp only needs to be non-null when the pool is not
 * fully mined.
 */
@Composable
fun MiningPrizePool(mining: Mining, modifier: Modifier = Modifier, isHighlighted: Boolean) {
    Column(
        modifier = modifier
            .wrapContentSize(),
        verticalArrangement = spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // width(IntrinsicSize.Max) sizes this inner column to its widest row's intrinsic width,
        // and each row then uses fillMaxWidth, so both halves of the pill get the same width.
        // defaultMinSize keeps the pill at least 132dp wide even when the amount text is short.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .defaultMinSize(minWidth = 132.dp)
                .wrapContentSize(),
            verticalArrangement = spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        color = if (mining.isFullyMined()) {
                            colorResource(R.color.icon_bg_7)
                        } else {
                            colorResource(R.color.main_bg_19)
                        },
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                horizontalArrangement = spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_stopwatch),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.body_text_6))
                )
                Text(
                    text = if (mining.isFullyMined()) {
                        stringResource(R.string.text_ended)
                    } else {
                        // endTimestamp!! is evaluated only in this else branch, so a fully mined
                        // item with a null end time does not throw.
                        DateUtils.getTimeUntilStreakText(
                            mining.endTimestamp!!
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    color = colorResource(R.color.body_text_6),
                    style = TextCaption2
                )
            }
            // The background is chosen in this order: fully mined, then highlighted, then default.
            // For example, a highlighted pool that is fully mined still gets icon_bg_7, not
            // main_bg_1.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        color = if (mining.isFullyMined()) {
                            colorResource(R.color.icon_bg_7)
                        } else if (isHighlighted) {
                            colorResource(R.color.main_bg_1)
                        } else {
                            colorResource(R.color.main_bg_3)
                        },
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                horizontalArrangement = spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads the currency icon asynchronously from currency.icon and sizes it to
                // 32dp.
                Image(
                    painter = rememberAsyncImagePainter(mining.currency!!.icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                // The amount comes from the pool's remainingMicroToken. The last argument is true
                // only when the currency type is Token.Type.MONEY, so MONEY and other token types
                // are passed to the formatter differently.
                Text(
                    text = VirtualToken.getNumberAsAcronym(
                        mining.pool!!.remainingMicroToken,
                        true,
                        2,
                        0,
                        mining.currency!!.type == Token.Type.MONEY
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    color = if (mining.isFullyMined()) {
                        // The amount text dims to body_text_6 when fully mined, the same color the
                        // stopwatch row uses.
                        colorResource(R.color.body_text_6)
                    } else {
                        colorResource(R.color.body_text_1)
                    },
                    style = TextHeadline4
                )
            }
        }

        // This row is composed only when partner is non-null. The body reads mining.partner again
        // instead of using it, so the !! at the name text depends on that property returning the
        // same non-null value on each read.
        mining.partner?.let {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = spacedBy(2.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.text_prize_pool_by),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    color = if (isHighlighted) {
                        colorResource(R.color.cta_text_5)
                    } else {
                        colorResource(R.color.cta_text_1)
                    },
                    style = TextCaption2
                )
                Image(
                    rememberAsyncImagePainter(
                        model = mining.partner?.imageUrl
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = mining.partner!!.name,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    color = if (isHighlighted) {
                        colorResource(R.color.cta_text_5)
                    } else {
                        colorResource(R.color.cta_text_1)
                    },
                    style = TextCaption2
                )
            }
        }
    }
}
