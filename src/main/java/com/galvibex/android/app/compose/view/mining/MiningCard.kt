/*
 * Renders a mining card as a fixed-width column of three stacked strips: a header with a status
 * text or a claim countdown, a middle row with the currency icon and the mined amount, and a
 * footer holding either a claim button or the hourly rate with a boost control. Every part reads
 * from one nullable Mining value, and a null value yields fallback text, a placeholder icon and
 * zero amounts. Taps leave the card only through the optional callback, as claim() or boost(). A
 * file-level flag shared by all cards is read on each composition and flipped after a boost's end
 * time, which forces a redraw once the boost is over. The claim countdown is held locally and
 * lowered one minute at a time by a coroutine.
 */
package com.galvibex.android.app.compose.view.mining

import android.os.Handler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextHeadline3
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.compose.view.common.basicCountdownTimer
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.Mining.Companion.State.BEFORE_FIRST_MINING_SESSION
import com.galvibex.android.app.model.mining.Mining.Companion.State.DURING_MINING_SESSION
import com.galvibex.android.app.model.mining.Mining.Companion.State.FULLY_MINED
import com.galvibex.android.app.model.mining.Mining.Companion.State.MINING_ENDED
import com.galvibex.android.app.model.mining.Mining.Companion.State.MINING_NOT_STARTED
import com.galvibex.android.app.model.mining.Mining.Companion.State.MINING_SESSION_ENDED
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.view.button.ButtonView
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.math.abs

/**
 * Top-level state, so one instance is shared by every MiningCard in the process and outlives any
 * single composition; flipping it recomposes every card that read it.
 */
private val isTicking = mutableStateOf(false)

/**
 * Shows fallback content when mining is null. enabled picks the strip background colours and is
 * also required for the claim button; callback may be null, in which case taps do nothing.
 */
@Composable
fun MiningCard(
    mining: Mining?,
    callback: MiningCustomBottomSheetFragment.Callback?,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Passing isTicking.value as the key reads the state during composition, which subscribes this
    // card to it; the empty body matters less than the read, which lets the flip after a boost end
    // redraw the card.
    LaunchedEffect(isTicking.value) {}


    // The card gets wider whenever activeBoost is set, the same condition that adds the fire
    // animation and the countdown pill in the footer.
    Column(
        modifier = modifier
            .width(if (mining?.activeBoost != null) 192.dp else 173.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header strip with only its top corners rounded; the footer below rounds only the bottom
        // corners, so the three strips read as one card.
        Row(

            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    colorResource(R.color.main_bg_6),
                    shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                ),
            horizontalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The stopwatch shows only while a miningUser exists and ended() is false, so it can
            // appear next to any header text, including the empty MINING_NOT_STARTED case.
            if (mining?.miningUser != null && mining.ended().not()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_stopwatch),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.body_text_1))
                )
            }

            // region ## Main Text ##
            when(mining?.state) {
                // No header text in this state; the strip keeps its 24dp height and colour.
                MINING_NOT_STARTED -> {}
                // Shows the string resource test_not_started.
                BEFORE_FIRST_MINING_SESSION -> {
                    Text(
                        text = stringResource(id = R.string.test_not_started),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )
                }
                // Shows a countdown in days, hours and minutes followed by the text_to_claim
                // string.
                DURING_MINING_SESSION -> {
                    // The remember has no key, so the countdown is seeded from timeToClaim when
                    // this branch first enters composition. Later recompositions keep the local
                    // value rather than reading timeToClaim again.
                    var timeLeftMillis  = remember { mutableLongStateOf(mining!!.timeToClaim) }

                    // Each decrement changes the key, which cancels this effect and starts a new
                    // one, so each run waits a fresh minute. Example: timeToClaim 150000 becomes
                    // 90000, then 30000, then -30000, and the loop stops once the value is no
                    // longer above zero.
                    LaunchedEffect(timeLeftMillis.longValue) {
                        // Wait a minute and reduce
                        while (timeLeftMillis.longValue > 0L) {
                            // Steps are whole minutes, so the shown minute count can lag the real
                            // remaining time by up to a minute.
                            delay(60000L)
                            // The value can go negative on the last step. The formatting below
                            // then yields "<1m", because days, hours and minutes all truncate
                            // toward zero or below.
                            timeLeftMillis.longValue -= 60000L
                        }
                    }

                    // Calculate latest time
                    var latestTimeLeft = timeLeftMillis.longValue

                    // Built up piece by piece: at most days and hours, or hours and minutes, or
                    // "<1m", with single spaces between parts.
                    var displayString = ""
                    // Whatever was appended before a thrown exception is still shown in the Text
                    // below.
                    try {
                        // Update vars
                        val days = (latestTimeLeft / (1000 * 60 * 60 * 24)).toInt()
                        // The 1000L operand makes this Long arithmetic, so large day counts do not
                        // overflow Int. Example: 90,061,000 ms gives days = 1 and leaves
                        // 3,661,000.
                        if (days > 0) latestTimeLeft -= days * 1000L * 60 * 60 * 24

                        // The remainder here is under one day, so hours stays in 0..23 and the Int
                        // product on the next line stays below 82,800,000.
                        val hours = (latestTimeLeft / (1000 * 60 * 60)).toInt()
                        // Example continued: hours = 1 leaves 61,000 ms.
                        if (hours > 0) latestTimeLeft -= hours * 1000 * 60 * 60

                        // Truncates, so leftover seconds are dropped. In the example, 61,000 gives
                        // minutes = 1, and 119,999 ms would also give 1.
                        val minutes = (latestTimeLeft / (1000 * 60)).toInt()

                        // The days part is only written when at least one full day remains.
                        displayString += if (days > 0) {
                            "${days}d"
                        } else ""
                        // A space goes before the hours only when a days part already precedes it.
                        displayString += if (hours > 0) {
                            if (displayString.isNotEmpty()) " " else ""
                        } else ""

                        // Hours are omitted when zero, so 1d 0h 5m prints as "1d".
                        displayString += if (hours > 0) {
                            "${hours}h"
                        } else ""
                        // Minutes appear only when no full day is left, which caps the text at two
                        // units. The 90,061,000 example therefore prints "1d 1h".
                        displayString += if (days == 0) {
                            // When minutes is zero and something is already written, nothing is
                            // added, so 2h 0m prints as "2h".
                            if (minutes > 0) {
                                // A separating space is added only after an hours part.
                                if (displayString.isNotEmpty()) " " else ""
                            } else {
                                // Covers the last minute and the negative values from the final
                                // decrement. Example: 30,000 ms gives days, hours and minutes of
                                // 0, so the text is "<1m".
                                if (displayString.isEmpty()) "<1m" else ""
                            }
                        } else ""
                        // Example: 5,400,000 ms gives "1h 30m".
                        displayString += if (days == 0) {
                            // Minutes are written only when positive, matching the separator logic
                            // above.
                            if (minutes > 0) "${minutes}m" else ""
                        } else ""
                    } catch (e : Exception) {
                        // The message is fixed and the exception is not passed to Timber, so the
                        // log carries no stack trace.
                        Timber.e("Unable to parse date 7")
                    }

                    // The countdown and the claim label are joined with one space.
                    Text(
                        text = "$displayString ${stringResource(id = R.string.text_to_claim)}",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )

                }
                // Same ready text as FULLY_MINED. Only this state can show the claim button below.
                MINING_SESSION_ENDED -> {
                    Text(
                        text = stringResource(id = R.string.text_claiming_is_ready),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )
                }
                // Same header text as MINING_SESSION_ENDED, but the footer takes the rate and
                // boost branch.
                FULLY_MINED -> {
                    Text(
                        text = stringResource(id = R.string.text_claiming_is_ready),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )
                }
                // Shows the text_ended string.
                MINING_ENDED -> {
                    Text(
                        text =stringResource(id = R.string.text_ended),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )
                }
                null -> {
                    // Reached when mining is null, or when its state is null.
                    Text(
                        text = stringResource(id = R.string.text_mining_not_available),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )
                }
            }

        }

        // endregion ## Main Text ##
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    colorResource(if (enabled) R.color.main_bg_1 else R.color.main_bg_3)
                ),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This spacer and the matching one after the mined text share the leftover width
            // equally, which centres the icon and amount. Each keeps a 16dp minimum, and this one
            // is drawn with a blue background.
            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .background(Color.Blue)
                    .defaultMinSize(
                        minWidth = 16.dp
                    )
            )
            // Falls back to the local ic_cash_three drawable when mining, its currency or the icon
            // is null. Coil accepts either a URL-like model or a resource id.
            Image(
                painter = rememberAsyncImagePainter(model = mining?.currency?.icon ?: R.drawable.ic_cash_three),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 36.dp, height = 32.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            )

            // precision is 8 minus the digit count of speedPerSec: 1234 gives 4, and a null mining
            // gives 8 - 1 = 7. The amount passed to MinedText is the absolute seconds from
            // DateUtils.getSecondsUntilEnd(checkTimestamp), times miningRate / 3600, truncated to
            // Int, plus currentSessionMicroTokenMined. Example: a miningRate of 7200 gives 2 per
            // second, and 30 seconds gives 60 plus the stored amount. Both amounts are 0 without a
            // miningUser.
            val speedLength = 8 - (mining?.speedPerSec ?: 0L).toString().length
            // region ## Mining Text ##
            MinedText(
                mining, (mining?.miningUser?.let { miningUser ->
                    val miningRateSec = mining.miningRate / 3600
                    (abs(
                        DateUtils.getSecondsUntilEnd(mining.miningUser!!.checkTimestamp)
                    ) * (miningRateSec)).toInt() + mining.miningUser!!.currentSessionMicroTokenMined.toInt()
                } ?: 0),
                mining?.miningUser?.currentSessionMicroToken?.toInt() ?: 0,
                precision = speedLength,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentSize()
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                textColour = R.color.cta_text_3,
                style = TextHeadline3
            )
            // endregion ## Mining Text ##
            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .defaultMinSize(
                        minWidth = 16.dp
                    )
            )
        }
        // Inside this branch enabled is true, so the background below always resolves to
        // main_bg_1. The button forwards to callback.claim(), if a callback is present.
        if (enabled && mining?.state == MINING_SESSION_ENDED) {
            // This Box grows to fit the button, unlike the fixed 32dp footer row in the other
            // branch.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        colorResource(if (enabled) R.color.main_bg_1 else R.color.main_bg_3),
                        shape = RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)
                    )
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // region ## Claim Button ##
                com.galvibex.android.app.compose.view.common.Button(
                    text = stringResource(id = R.string.text_claim),
                    type = ButtonView.Type.GOLD,
                    state = ButtonView.State.DEFAULT,
                    size = ButtonView.Size.SMALL,
                    onClick = { callback?.claim() }
                )
                // endregion ## Claim Button ##

            }
        } else {
            // Footer used in every case except an enabled card in MINING_SESSION_ENDED: the rate
            // group on the left, a flexible spacer, then either a boost countdown or a boost pill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(
                        colorResource(if (enabled) R.color.main_bg_1 else R.color.main_bg_3),
                        shape = RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)
                    )
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Groups the fire icon, the rate, the currency icon and "/h" so they stay together
                // on the left.
                Row(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // region ## Live fire icon ##
                    if (mining?.activeBoost != null) {
                        // The composition loads asynchronously from the fire raw resource. The
                        // same resource is loaded again for the boost pill below.
                        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.fire))

                        // Loops for as long as activeBoost stays set and this branch remains
                        // composed.
                        LottieAnimation(
                            composition,
                            modifier = Modifier.size(20.dp, 16.dp).padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 4.dp,
                                bottom = 0.dp
                            ),
                            iterations = LottieConstants.IterateForever
                        )
                    }
                    // endregion ## Live fire icon ##


                    // region ## MiningRate Text ##
                    Text(
                        text = mining?.getMiningRateString(2) ?: "0.00",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.cta_text_3),
                        style = TextCaption1
                    )
                    // endregion ## MiningRate Text ##


                    // region ## MiningRate Text ##

                    Image(
                        painter = rememberAsyncImagePainter(model = mining?.currency?.icon ?: R.drawable.ic_cash_three),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    )
                    // Together with the rate text and the 16dp currency icon, this forms "<rate>
                    // <icon>/h". The rate falls back to "0.00" when mining is null.
                    Text(
                        text = "/h",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2
                    )
                    // endregion ## MiningRate Text ##

                }
                // Takes all remaining width, which pushes the booster area to the right edge. It
                // is drawn with a blue background and has a 16dp minimum width.
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .background(Color.Blue)
                        .defaultMinSize(
                            minWidth = 16.dp
                        )
                )

                // region ## Booster ##

                // If boost active show countdown timer
                if (mining?.activeBoost != null) {
                    // The duration is recomputed from endTimestamp on each composition, so a
                    // recomposition hands the timer the current remaining time.
                    basicCountdownTimer(
                        modifier = roundedBackground(
                                32,
                                Modifier.wrapContentWidth(),
                                colorResource(id = R.color.icon_bg_7)
                            )
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                            .align(Alignment.CenterVertically),
                        color = R.color.body_text_6,
                        durationMillis = DateUtils.getMillisUntilEnd(mining.activeBoost?.endTimestamp),
                        style = TextCaption1
                    )

                    // Toggle the ticking state once the boost has ended
                    // This runs one second after the boost end. Toggling the shared flag
                    // recomposes the cards so the booster area is redrawn after the boost is over.
                    // The effect is keyed on the boost end, so it runs once per boost rather than
                    // at each composition.
                    LaunchedEffect(mining.activeBoost?.endTimestamp) {
                        // Example: 45,000 ms left means the flag flips after 46,000 ms. A
                        // non-positive delay returns at once in kotlinx.coroutines, so an already
                        // past end flips the flag straight away. If the card leaves composition or
                        // endTimestamp changes first, this wait is cancelled and the flag is not
                        // flipped.
                        delay(DateUtils.getMillisUntilEnd(mining.activeBoost?.endTimestamp)+1000)
                        // Flipping, rather than setting true, guarantees a new value every time,
                        // so each boost end triggers a recomposition even after earlier toggles.
                        isTicking.value = isTicking.value.not()
                    }

                } else {
                    // Otherwise show boost button
                    if (mining?.isBoosterEnabled() != false) {
                        // The != false test also shows the pill when mining is null, because null
                        // != false. canBoost() changes only the colours; the tap is sent either
                        // way.
                        Row(
                            modifier = roundedBackground(
                                    32,
                                    Modifier
                                        .wrapContentWidth()
                                        .height(22.dp),
                                    colorResource(id = if (mining?.canBoost() == true) R.color.icon_bg_1 else R.color.icon_bg_9)
                                )
                                .padding(start = 8.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                                .align(Alignment.CenterVertically)
                                .bounceClick {
                                    // With no callback, the tap does nothing.
                                    callback?.boost()
                                },
                            horizontalArrangement = Arrangement.spacedBy(
                                0.dp,
                                Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Kotlin's uppercase() uses locale-invariant rules, so the label is
                            // upper-cased the same way in every locale.
                            Text(
                                text = stringResource(id = R.string.button_boost).uppercase(),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .wrapContentSize(),
                                color = colorResource(id = if (mining?.canBoost() == true) R.color.body_text_6 else R.color.body_text_3),
                                style = TextCaption1
                            )
                            // A separate remembered composition for the pill's icon, loaded from
                            // the same fire resource as the live boost icon.
                            val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.fire))

                            // Drawn at 16dp with no end padding, since the pill's own padding
                            // spaces it from the edge.
                            LottieAnimation(
                                composition,
                                modifier = Modifier.size(16.dp),
                                iterations = LottieConstants.IterateForever
                            )
                        }
                    }
                }
                // endregion ## Booster ##


            }
        }
    }
}
