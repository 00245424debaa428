/*
 * Renders a vertical daily check-in timeline with Jetpack Compose, one row per day: a premium
 * reward card on the left, a day marker on a vertical track in the middle, and an ordinary reward
 * card on the right. DailyCheckinList passes each day to DailyCheckin, which draws the track and
 * marker and calls DailyCheckinCard twice, first with isPremium true and then false. All three
 * take the same streak, havePremium and claimed values, and compare each day's id with streak to
 * choose colors, borders, locks and the fire animation. After composing, the list scrolls toward
 * the current streak position.
 */
package com.galvibex.android.app.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.model.DailyCheckinDay
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.math.max

/**
 * Only the row whose id is 1 gets top padding, and only the last row gets 140dp of bottom padding.
 * A row is 76dp tall when neither reward has an asset pack and 120dp otherwise, which leaves room
 * for the 88dp pack image.
 */
@Composable
fun DailyCheckin(model: DailyCheckinDay, streak: Int, havePremium: Boolean, claimed: Boolean, isLast: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = if (model.id == 1) 16.dp else 0.dp,
                end = 16.dp,
                bottom = if (isLast) 140.dp else 0.dp)
            .height(if (model.rewardPremium.assetPack == null && model.rewardOrdinary.assetPack == null) 76.dp else 120.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both cards have weight 1, so they split the width left over by the fixed 56dp middle
        // column equally.
        DailyCheckinCard(model, streak, true, havePremium, claimed, Modifier
            .align(Alignment.CenterVertically)
            .weight(1f))
        Box(Modifier
            .width(56.dp)
            .fillMaxHeight()) {
            // The 7dp track is two equal-weight halves: the upper half joins this row to the row
            // above, and the lower half joins it to the row below.
            Column(
                Modifier
                    .fillMaxHeight()
                    .width(7.dp)
                    .align(Alignment.Center), Arrangement.Top, Alignment.Start) {
                Box(Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(colorResource(when {
                        model.id == 1 -> R.color.transparent
                        // The upper half is filled from row 2 up to and including the streak row.
                        // With streak 3, rows 2 and 3 are filled and row 1 stays transparent.
                        model.id <= streak -> R.color.main_bg_6
                        else -> R.color.tr_bg_4
                    })))
                Box(Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(colorResource(when {
                        isLast -> R.color.transparent
                        // The strict comparison stops the filled track at the middle of the streak
                        // row. With streak 3, the lower halves of rows 1 and 2 are filled and row
                        // 3's is grey, so the filled line runs unbroken down to the fire marker.
                        model.id < streak -> R.color.main_bg_6
                        else -> R.color.tr_bg_4
                    })))
            }
            // The current day shows a fire animation with Int.MAX_VALUE iterations instead of the
            // numbered circle, so it keeps looping.
            if(model.id == streak) {
                LottieAnimation(rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.fire)).value,
                    Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                        .padding(bottom = 4.dp),
                    iterations = Int.MAX_VALUE)
            } else {
                Card(Modifier
                    .size(32.dp)
                    .align(Alignment.Center), CircleShape, colorResource(when {
                    // Days before the streak get the same fill color as the completed track. Later
                    // days get a different color.
                    streak > model.id -> R.color.main_bg_6
                    else -> R.color.main_bg_2
                }), elevation = 8.dp) {
                    Text(model.id.toString(),
                        Modifier
                            .align(Alignment.Center)
                            .wrapContentSize(), colorResource(R.color.body_text_16), style = TextHeadline4)
                }
            }
        }
        DailyCheckinCard(model, streak, false, havePremium, claimed, Modifier
            .align(Alignment.CenterVertically)
            .weight(1f))
    }
}

@Composable
fun DailyCheckinCard(model: DailyCheckinDay, streak: Int, isPremium: Boolean, havePremium: Boolean, claimed: Boolean, modifier: Modifier) {
    // isPremium picks which of the day's two rewards this card shows. Everything else is decided
    // by comparing the id with streak.
    val data = if (isPremium) model.rewardPremium else model.rewardOrdinary
    val token = data.virtualToken
    Card(
        modifier = modifier
            .fillMaxHeight()
            .padding(top = 4.dp, bottom = 4.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = colorResource( when {
            streak == model.id && isPremium -> R.color.main_bg_22
            else -> R.color.tr_bg_10
        }),
        elevation = 0.dp
    ) {
        Box(when {
            // The gradient border appears only on the streak day while it is unclaimed and the
            // card can be taken: an ordinary card always, a premium card only when havePremium is
            // true.
            model.id == streak && !claimed && (!isPremium || havePremium) -> Modifier.border(3.dp, Brush.verticalGradient(listOf(colorResource(R.color.gamee_gold), colorResource(R.color.system_orange))), RoundedCornerShape(16.dp))
            else -> Modifier
        }.fillMaxSize()) {
            // The glow is declared before the content Row, so it is drawn underneath the reward
            // icons.
            if (streak == model.id && isPremium) {
                Image(painter = painterResource(id = R.drawable.img_glow), null, Modifier
                    .size(208.dp, 165.dp)
                    .align(Alignment.Center), contentScale = ContentScale.Crop)
            }

            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxSize()
                    .alpha(when {
                        // Days before the streak are shown at 40% opacity.
                        streak > model.id -> 0.4f
                        else -> 1.0f
                    }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // The token and the asset pack are each optional. When both are present they sit
                // side by side in the centered Row, and when neither is present the card is empty.
                if (token != null) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(painter = rememberAsyncImagePainter(token.icon), null, Modifier
                            .size(24.dp))
                        Text(
                            text = token.getValue(),
                            color =
                                colorResource(
                                    when {
                                        streak == model.id && isPremium -> R.color.body_text_6
                                        else -> R.color.body_text_1
                                    }
                                ),
                            style = TextHeadline4
                        )
                    }
                }

                val assetPack = data.assetPack
                if (assetPack != null) {
                    Image(painter = rememberAsyncImagePainter(assetPack.closedImage), null, Modifier
                        .size(80.dp, 88.dp)
                        .align(Alignment.CenterVertically))
                }
            }

            // The lock is shown on every premium card when the user lacks premium, including past
            // days, and on both cards of any day after the streak. The checkmark below needs id ==
            // streak and access to the card, so it is never drawn in the same TopEnd corner as the
            // lock.
            if ((isPremium && !havePremium) || model.id > streak) {
                Image(painter = painterResource(R.drawable.ic_locked), contentDescription = null, modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .padding(4.dp), colorFilter = ColorFilter.tint(colorResource(when{
                    streak == model.id && isPremium -> R.color.icon_1
                    else -> R.color.icon_2
                })))
            }

            // The checkmark shows only on the streak row after claiming, and on the premium side
            // only when havePremium is true.
            if (claimed && model.id == streak && (!isPremium || havePremium)) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                ) {
                    Image(painter = painterResource(R.drawable.ic_ok_bold), null, Modifier
                        .size(16.dp)
                        .background(colorResource(R.color.icon_4), CircleShape)
                        .padding(2.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.icon_1)))
                }
            }
        }
    }
}

@Composable
fun DailyCheckinList(days: ArrayList<DailyCheckinDay>, streak: Int, havePremium: Boolean, claimed: Boolean) {
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The nested scroll interop connection lets this list share scroll deltas with a View-based
    // scrolling parent.
    LazyColumn(Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection()), state = state) {
        // indexOf returns the position of the first equal element, and that position is compared
        // with the last index to decide which row gets the extra bottom padding.
        items(days) { day ->
            DailyCheckin(day, streak, havePremium, claimed, days.indexOf(day) == days.size - 1)
        }
    }
    // With the constant key true, the effect runs once when the list enters composition and does
    // not run again when streak changes.
    LaunchedEffect(true) {
        coroutineScope.launch {
            // The target index is streak minus 2, clamped at 0. For example, streak 5 scrolls to
            // index 3, and streak 1 or 0 stays at index 0.
            state.animateScrollToItem(max(0, streak - 2))
        }
    }
}
