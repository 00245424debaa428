/*
 * Draws a full-screen Compose dialog whose title, centre artwork, optional countdown timer and
 * button labels all switch on a HomeActivity.SignPostType value. The caller supplies plain values
 * (level, rank, count, image URL, game) and two StateFlows for draw and leaderboard data; this
 * code collects those flows only for the DRAW and LEADERBOARD types. User actions leave the dialog
 * only through the Callback: the close icon calls onSignPostDialogClosed directly, while the green
 * button and the optional secondary action pass a SignpostCallbackAction built from the type,
 * callback, game and an index of 0 or 1. Because the layers sit in one Box, the order of its
 * children sets which layer draws on top.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.style.TextHeadline3
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.TimerType
import com.galvibex.android.app.compose.view.common.TimerComponent
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.DAILY_REWARD
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.DRAW
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.LEADERBOARD
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.LOTTO
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.MINI_MISSION
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.MISSION
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.MINI_MISSION_NEW_GAME
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.PIGGY_BANK
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.RAFFLE
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.STANDALONE_GAME_OVER
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType.WHEEL_OF_FORTUNE
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Full-screen signpost dialog: background, close button, title, per-type artwork and the call-to-action buttons.
@Composable
fun SignPostDialog(
    type: HomeActivity.SignPostType?,
    callback: Callback? = null,
    level: Int = 3,
    rank: Int = 3,
    count: Int = 5,
    imageUrl: String? = null,
    claimLevelReward: Boolean = false,
    game: NewGame? = null,
    drawFlow: StateFlow<Draw?> = MutableStateFlow(null),
    leaderboardFlow: StateFlow<AssetLeaderboard?> = MutableStateFlow(null)
) {
    // Full-screen clickable layer underneath the dialog content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = {})
    )

    // Children of this Box draw in order, each on top of the last: background picture, dimming
    // overlay, close icon, title, centre artwork, then the bottom button column. Moving a child
    // changes what covers what.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Crop scales the picture until it fills the whole screen and keeps its
        // aspect ratio, so edges may be cut off on screens with a different shape.
        Image(
            painter = painterResource(id = R.drawable.loading_screen_no_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Lies over the background picture so that the title and artwork drawn later stand out
        // against it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.black_80_percent))
        )

        // The close icon sits in the top-end corner. Its click only calls onSignPostDialogClosed
        // on the callback; with the default null callback the safe call does nothing, so the
        // dialog cannot be closed from here.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 52.dp, end = 20.dp)
                .clickable(onClick = { callback?.onSignPostDialogClosed() }),
            contentAlignment = Alignment.TopStart,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.icon_1))
                )
            }
        )

        // type must not be null here: the !! throws otherwise. After this line Kotlin smart-casts
        // the parameter to non-null, so the later when expressions can cover every constant
        // without a null branch. The title text comes from getTitle, which also gets the level (3
        // by default).
        Text(
            text = getTitle(type!!, level),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 80.dp)
                .wrapContentSize(),
            style = TextDisplay2Gold
        )

        // Holds the type-specific artwork in the middle of the screen, raised 20dp above the exact
        // centre.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(y = (-20).dp)
        ) {
            // The sun graphic goes behind the artwork for every type except DRAW, LEADERBOARD and
            // DAILY_REWARD. It is drawn first, so the per-type content below covers it.
            if (type != DRAW && type != LEADERBOARD && type != DAILY_REWARD) {
                Image(
                    painter = painterResource(id = R.drawable.img_sun_signpost),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }

            // This when is a statement, so a type with no branch draws no centre content and gets
            // only the sun behind it.
            when (type) {
                // Both mission types share one layout: the reward image, then CustomProgressBar
                // fed with rank and count (3 and 5 by default), then a missions label.
                MINI_MISSION, MISSION -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // TextUtils.isEmpty is true for both null and "", so a missing URL falls
                        // back to the closed-chest drawable. Any other string is loaded through
                        // Coil's rememberAsyncImagePainter.
                        val imagePainter = if (TextUtils.isEmpty(imageUrl)) {
                            painterResource(id = R.drawable.img_chest_closed)
                        } else rememberAsyncImagePainter(imageUrl)

                        // Crop fills the fixed 104dp square, so a remote image that is not square
                        // is trimmed instead of stretched.
                        Image(
                            painter = imagePainter,
                            contentDescription = "",
                            modifier = Modifier
                                .size(104.dp)
                                .align(Alignment.CenterHorizontally),
                            contentScale = ContentScale.Crop
                        )

                        // The 50dp top padding keeps the progress bar clear of the 104dp image
                        // above it.
                        CustomProgressBar(
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 50.dp),
                            rank, count
                        )

                        Text(
                            text = stringResource(R.string.text_missions),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 12.dp)
                                .wrapContentSize(),
                            color = colorResource(R.color.body_text_6),
                            style = TextHeadline3
                        )
                    }
                }
                // The nullable game goes to gameMissionWidget as it is; this code does not check
                // it for null.
                MINI_MISSION_NEW_GAME -> {
                    gameMissionWidget(
                        game, modifier = Modifier.align(Alignment.Center)
                    )
                }
                // LOTTO, PIGGY_BANK, WHEEL_OF_FORTUNE, RAFFLE and MINING each show only one static
                // centred drawable, with the sun behind it.
                LOTTO -> {
                    Image(
                        painter = painterResource(id = R.drawable.img_lotto_signpost),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                PIGGY_BANK -> {
                    Image(
                        painter = painterResource(id = R.drawable.img_piggy_bank_signpost),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                WHEEL_OF_FORTUNE -> {
                    Image(
                        painter = painterResource(id = R.drawable.img_wof_signpost),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // collectAsState subscribes to drawFlow and recomposes when a new Draw is emitted.
                // If the caller gives no flow, the default MutableStateFlow(null) is created at
                // each call, so draw.value stays null and the content gets null.
                DRAW -> {
                    val draw = drawFlow.collectAsState()
                    luckyDrawOnboardingContent(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 24.dp),
                        draw = draw.value
                    )
                }
                // DAILY_REWARD needs no caller data; only a layout modifier is passed.
                DAILY_REWARD -> {
                    dailyRewardOnboardingContent(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 24.dp)
                    )
                }
                RAFFLE -> {
                    Image(
                        painter = painterResource(id = R.drawable.img_raffle_signpost),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                SignPostType.MINING -> {
                    Image(
                        painter = painterResource(id = R.drawable.img_mining_signpost),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // Works like the DRAW branch: leaderboardFlow is collected here and its current
                // value, possibly null, goes to the content composable.
                LEADERBOARD -> {
                    val leaderboard = leaderboardFlow.collectAsState()
                    LeaderboardOnboardingContent(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 24.dp),
                        leaderboard = leaderboard.value
                    )
                }
                // Same image fallback as the mission branch, but the image is pushed down 122dp
                // and no label follows. CustomProgressBar gets an explicit third argument of
                // false, where the mission branch leaves that parameter at its default.
                STANDALONE_GAME_OVER -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        val imagePainter = if (TextUtils.isEmpty(imageUrl)) {
                            painterResource(id = R.drawable.img_chest_closed)
                        } else {
                            rememberAsyncImagePainter(imageUrl)
                        }

                        // The modifier order matters: padding comes before size, so the 122dp
                        // offset is added outside the 104dp square and does not shrink it.
                        Image(
                            painter = imagePainter,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 122.dp)
                                .size(104.dp)
                                .align(Alignment.CenterHorizontally),
                            contentScale = ContentScale.Crop
                        )

                        CustomProgressBar(
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 50.dp),
                            rank, count, false
                        )
                    }
                }
            }
        }

        // The bottom column stacks from the top: an optional timer with a 24dp gap, the green
        // button, a 16dp gap, then the optional secondary action, all kept 32dp above the bottom
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // drawFlow is collected a second time here, apart from the centre content. The timer
            // shows only once a Draw is present, but the 24dp spacer is added either way, so the
            // button stays in place while the value is null.
            if (type == DRAW) {
                val draw = drawFlow.collectAsState()
                // The timer duration is whatever DateUtils.getMillisUntilEnd returns for the
                // draw's endTimestamp. It is read again on each recomposition, for example when
                // the flow emits a new Draw.
                draw.value?.let { gdraw ->
                    TimerComponent(
                        durationMillis = DateUtils.getMillisUntilEnd(gdraw.endTimestamp),
                        type = TimerType.RED,
                        text = stringResource(id = R.string.text_ends_in),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }

            // Works like the DRAW timer above but reads the leaderboard's endTimestamp; the spacer
            // is likewise unconditional for this type.
            if (type == SignPostType.LEADERBOARD) {
                val leaderboard = leaderboardFlow.collectAsState()
                leaderboard.value?.let { lb ->
                    TimerComponent(
                        durationMillis = DateUtils.getMillisUntilEnd(lb.endTimestamp),
                        type = TimerType.RED,
                        text = stringResource(id = R.string.text_ends_in),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }

            // SignpostCallbackAction is called during composition and its result is used as the
            // click handler. Index 0 marks the green primary button; the secondary action below
            // passes 1 with the same type, callback and game.
            Button(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = when (type) {
                    WHEEL_OF_FORTUNE -> stringResource(R.string.button_spin_to_win)
                    MINI_MISSION, MISSION -> stringResource(R.string.text_play_next_mission)
                    LOTTO -> stringResource(R.string.text_enter)
                    PIGGY_BANK -> stringResource(R.string.text_show)
                    DRAW -> stringResource(R.string.text_open)
                    // DRAW, DAILY_REWARD and LEADERBOARD share the text_open label, and LOTTO and
                    // RAFFLE share text_enter. Changing one of those strings changes it for each
                    // type that uses it.
                    DAILY_REWARD -> stringResource(R.string.text_open)
                    RAFFLE -> stringResource(R.string.text_enter)
                    SignPostType.MINING -> stringResource(R.string.text_check)
                    LEADERBOARD -> stringResource(R.string.text_open)
                    MINI_MISSION_NEW_GAME -> stringResource(R.string.text_play_new_game)
                    STANDALONE_GAME_OVER -> stringResource(R.string.text_try_again)
                },
                type = ButtonView.Type.GREEN,
                onClick = SignpostCallbackAction(type, callback, game, 0)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The secondary text action is shown only for these two types. It fills the width and
            // is 56dp tall, so the tap area is larger than the text.
            if (type == MINI_MISSION_NEW_GAME || type == STANDALONE_GAME_OVER) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable(onClick = SignpostCallbackAction(type, callback, game, 1)),
                    contentAlignment = Alignment.Center,
                    content = {
                        Text(
                            text = when (type) {
                                MINI_MISSION -> stringResource(R.string.text_back_home)
                                // The label is chosen per type and then turned to upper case, so
                                // the case of the string resources does not matter on screen.
                                MINI_MISSION_NEW_GAME -> stringResource(R.string.text_change_game)
                                STANDALONE_GAME_OVER -> {
                                    // The onboarding flag is read from preferences each time this
                                    // text recomposes. When it is true, the game-over secondary
                                    // action reads spin-to-win; otherwise it reads back home. The
                                    // click handler is the same index-1 action in both cases.
                                    if (PrefsUtils.isWheelOfFortuneOnboarding()) {
                                        stringResource(R.string.button_spin_to_win)
                                    } else {
                                        stringResource(R.string.text_back_home)
                                    }
                                }
                                else -> stringResource(
                                    if (claimLevelReward) R.string.text_claim_level_reward
                                    else R.string.button_continue_playing
                                )
                            }.uppercase(),
                            color = colorResource(id = R.color.cta_text_5),
                            textAlign = TextAlign.Center,
                            style = TextButton1
                        )
                    }
                )
            }
        }
    }
}
