/*
 * Draws a lucky game's prize pool card from one LuckyGame and keeps no state of its own. The card
 * has a top strip with either an ended label or the time left until the end timestamp, and a
 * bottom strip with the remaining limited token's icon and short-form amount. Below the card sits
 * a partner credit or, without a partner, an empty gap of fixed height. Colors and decimals switch
 * on two tests of the game: whether it has ended, and whether a remaining token exists with an
 * amount of exactly zero.
 */
package com.galvibex.android.app.compose.view.lucky_game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.galvibex.android.app.compose.style.TextHeadline2
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.utility.DateUtils

@Composable
fun LuckyGamePrizePool(luckyGame: LuckyGame) {
    // The 4dp spacing separates the two-strip card from the partner line or spacer below it.
    Column(modifier = Modifier
        .wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // IntrinsicSize.Max sizes this column to its widest child, so both fillMaxWidth strips
        // take that same width and line up as one card instead of each wrapping its own content.
        Column(modifier = Modifier
            .width(IntrinsicSize.Max)
            .wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(if (luckyGame.isEnded()) {
                    colorResource(id = R.color.icon_bg_7)
                } else if (luckyGame.remainingLimitedVirtualToken != null && luckyGame.remainingLimitedVirtualToken!!.amountMicroToken == 0.toLong()) {
                    colorResource(id = R.color.tr_bg_1)
                } else {
                    colorResource(id = R.color.icon_bg_4)
                }
                , shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.ic_stopwatch),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(if (luckyGame.isEnded()) {
                        colorResource(id = R.color.body_text_6)
                    } else {
                        colorResource(id = R.color.body_text_3)
                    }))
                Text(text = if (luckyGame.isEnded()) {
                    stringResource(id = R.string.text_ended)
                } else {
                    // A missing endTimestamp is passed on as an empty string rather than null; the
                    // text shown for it is whatever DateUtils returns.
                    DateUtils.getTimeUntilStreakText(luckyGame.endTimestamp ?: "")
                },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    style = TextCaption2,
                    color = if (luckyGame.isEnded()) {
                        colorResource(id = R.color.body_text_6)
                    } else {
                        colorResource(id = R.color.body_text_3)
                    })
            }
            // This strip ignores whether the game has ended and depends only on the empty-pool
            // test: icon_bg_7 when the token amount is zero, tr_bg_1 otherwise, which swaps the
            // two colors used by a running game's top strip.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(if (luckyGame.remainingLimitedVirtualToken != null && luckyGame.remainingLimitedVirtualToken!!.amountMicroToken == 0.toLong()) {
                    colorResource(id = R.color.icon_bg_7)
                } else {
                    colorResource(id = R.color.tr_bg_1)
                }, shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 16.dp))
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically) {
                // When there is no remaining token, the painter gets a null model.
                Image(painter = rememberAsyncImagePainter(luckyGame.remainingLimitedVirtualToken?.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp))
                // A missing token is shown as amount 0 with at least 0 decimals, while a present
                // token holding 0 asks for at least 2 decimals; any other amount asks for at least
                // 0 and at most 2 decimals.
                Text(text = VirtualToken.getNumberAsAcronym(amountMicroTokens = luckyGame.remainingLimitedVirtualToken?.amountMicroToken ?: 0.toLong(), false, maxDecimalNumbers = 2, minimalDecimalNumbers = if (luckyGame.remainingLimitedVirtualToken != null && luckyGame.remainingLimitedVirtualToken!!.amountMicroToken == 0.toLong()) {
                    2
                } else {
                    0
                }),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    style = TextHeadline2,
                    color = if (luckyGame.remainingLimitedVirtualToken != null && luckyGame.remainingLimitedVirtualToken!!.amountMicroToken == 0.toLong()) {
                        colorResource(id = R.color.body_text_6)
                    } else {
                        colorResource(id = R.color.body_text_3)
                    })
            }
        }
        // The partner!! used for the name below depends on this check.
        if (luckyGame.partner != null) {
            Row(modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(id = R.string.text_prize_pool_by),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    style = TextCaption2,
                    color = colorResource(id = R.color.body_text_1))
                // The 24dp partner logo is the tallest item in this row.
                Image(painter = rememberAsyncImagePainter(luckyGame.partner?.imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp))
                Text(text = luckyGame.partner!!.name,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentSize(),
                    style = TextCaption2,
                    color = colorResource(id = R.color.body_text_1))
            }
        } else {
            // The 24dp gap equals the partner logo height, so the card keeps roughly the same
            // total height whether or not a partner is shown.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
