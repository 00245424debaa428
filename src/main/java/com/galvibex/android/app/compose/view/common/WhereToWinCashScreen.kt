/*
 * Draws a full-screen view with a title, an optional tappable chest with a fading tooltip, a grid
 * of four feature tiles and a Play button. Mission progress read from preferences is compared with
 * each feature's unlock level from remote config, which splits the features into unlocked and
 * locked sets. Those sets are then ordered and trimmed to the four tiles that are drawn. Locked
 * tiles are drawn in greyscale with a lock badge. The chest and the Play button both call
 * onPlayClick, every tile calls onFeatureClick, and the tooltip fades in after a short delay
 * started from a LaunchedEffect.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ExperimentalLayoutApi

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView

import kotlinx.coroutines.delay

/**
 * The opt-in is needed for FlowRow. showChest chooses between the chest with its tooltip and an
 * empty spacer of the same height as the chest box.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WhereToWinCashScreen(onPlayClick: () -> Unit, onFeatureClick: () -> Unit, showChest: Boolean) {
    // This state starts false, so the tooltip is fully transparent on first composition.
    var showTooltip by remember { mutableStateOf(false) }
    // The alpha animates toward 1 or 0 over 300 ms whenever showTooltip changes. Because the
    // tooltip is faded by alpha and not removed, it keeps its layout space while invisible.
    val tooltipAlpha by animateFloatAsState(
        targetValue = if (showTooltip) 1f else 0f,
        animationSpec = tween(300), label = "tooltipAnimation"
    )

    // With the Unit key, this effect runs once when the screen enters composition. It waits 500 ms
    // and then starts the fade-in.
    LaunchedEffect(Unit) {
        delay(500)
        showTooltip = true
    }

    // This is the highest finished mission order, defaulting to 0. A feature counts as unlocked
    // when this value is at least its unlockLevel.
    val highestMissionOrder = PrefsUtils.getIntPref("finished_mission_order", 0)

    // Each unlock level is read from remote config, and the second argument is used as the
    // fallback. All five tiles route taps to the same onFeatureClick.
    val allFeatures = listOf(
        FeatureData(
            iconRes = R.drawable.img_wof,
            unlockLevel = RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0),
            onClick = onFeatureClick
        ),
        FeatureData(
            iconRes = R.drawable.img_lucky_draw,
            unlockLevel = RemoteConfig.getIntValue("app_onboarding_draw", 1),
            onClick = onFeatureClick
        ),
        FeatureData(
            iconRes = R.drawable.img_leaderboard,
            unlockLevel = RemoteConfig.getIntValue("app_onboarding_leaderboard", 4),
            onClick = onFeatureClick
        ),
        FeatureData(
            iconRes = R.drawable.img_lotto_game,
            unlockLevel = RemoteConfig.getIntValue("app_onboarding_lotto", 5),
            onClick = onFeatureClick
        ),
        FeatureData(
            iconRes = R.drawable.img_raffle,
            unlockLevel = RemoteConfig.getIntValue("app_onboarding_raffles", 3),
            onClick = onFeatureClick
        )
    )

    // The isEnabled check drops features before the split, so disabled features are neither shown
    // nor counted toward the four slots.
    val enabledFeatures = allFeatures.filter { it.isEnabled }
    val unlockedFeatures = enabledFeatures.filter { highestMissionOrder >= it.unlockLevel }
    val lockedFeatures = enabledFeatures.filter { highestMissionOrder < it.unlockLevel }
    // Locked features are listed by the level at which they open, soonest first.
    val sortedLockedFeatures = lockedFeatures.sortedBy { it.unlockLevel }
    // Unlocked features follow this fixed display order instead of their unlock level.
    val priorityOrder = listOf(
        R.drawable.img_wof,
        R.drawable.img_lucky_draw,
        R.drawable.img_leaderboard,
        R.drawable.img_raffle,
        R.drawable.img_lotto_game
    )
    // An icon that is not in priorityOrder gets Int.MAX_VALUE and goes last. sortedBy is stable,
    // so ties keep their list order.
    val sortedUnlockedFeatures = unlockedFeatures.sortedBy {
        priorityOrder.indexOf(it.iconRes).takeIf { index -> index >= 0 } ?: Int.MAX_VALUE
    }

    // Locked features fill the grid first, and unlocked ones are added in front only to top it up
    // to four. For example, with the fallback levels and a progress of 3, the unlocked set is
    // wheel, draw and raffle, and the locked set is leaderboard (4) and lotto (5). That gives
    // itemsNeeded = 2, and the result is wheel, draw, leaderboard, lotto.
    val featuresToShow = sortedLockedFeatures.toMutableList()
    val itemsNeeded = 4 - featuresToShow.size
    if (itemsNeeded > 0) {
        featuresToShow.addAll(0, sortedUnlockedFeatures.take(itemsNeeded))
    }

    // A saturation of 0 turns the matrix into a greyscale filter, which is applied to the icons of
    // locked tiles.
    val colorMatrix = ColorMatrix().apply { setToSaturation(0f) }
    val colorFilter = ColorFilter.colorMatrix(colorMatrix)

    // A clickable with a no-op handler and no indication takes taps on empty areas, so they do not
    // reach anything behind this box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { /* Nothing */ }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.loading_screen_no_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // A dark scrim over the background image makes the gold title and the icons stand out.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.black_80_percent))
        )

        // The title sits 80 dp from the top, above the content column that starts at 220 dp.
        Text(
            text = stringResource(id = R.string.text_where_to_win_cash),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 80.dp),
            textAlign = TextAlign.Center,
            style = TextDisplay2Gold
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 220.dp),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The chest and its tooltip are stacked and centred together.
            if (showChest) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 144 dp chest area uses the same callback as the Play button.
                    Box(
                        modifier = Modifier
                            .size(144.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    onPlayClick()
                                }
                            )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.img_icon_chest),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // The tooltip column receives the animated alpha, so the pointer and the
                    // bubble fade together.
                    Column(
                        modifier = Modifier
                            .alpha(tooltipAlpha)
                            .padding(top = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This 16 by 8 dp box uses the same main_bg_6 colour as the bubble below
                        // it and is shaped by TriangleShape with UP. It sits directly above the
                        // bubble, between the chest and the text.
                        Box(
                            modifier = Modifier
                                .size(16.dp, 8.dp)
                                .background(
                                    colorResource(id = R.color.main_bg_6),
                                    TriangleShape(TriangleDirection.UP)
                                )
                        )

                        Box(
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.main_bg_6),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(8.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.text_play_and_open_chests),
                                color = colorResource(id = R.color.body_text_1),
                                textAlign = TextAlign.Center,
                                style = TextCaption1
                            )
                        }
                    }
                }
            } else {
                // The spacer takes the place of the 144 dp chest box, so the grid keeps roughly
                // the same vertical position when no chest is shown.
                Spacer(modifier = Modifier.height(144.dp))
            }

            // A width of 216 dp fits exactly two 96 dp tiles plus the 24 dp gap between them, so
            // the four tiles wrap into a 2 by 2 grid with 16 dp between the rows.
            FlowRow(
                modifier = Modifier
                    .width(216.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Only the first four entries are drawn. When more than four features are locked,
                // these are the four with the lowest unlock levels.
                val itemsToShow = featuresToShow.subList(0, 4)
                itemsToShow.forEach { feature ->
                    Box(
                        modifier = Modifier
                            .size(96.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { feature.onClick() }
                            )
                    ) {
                        // Progress is read from preferences again here with the same key and
                        // default as highestMissionOrder. Whether a tile is locked is decided
                        // again at this point, not taken from the earlier split.
                        val isUnlocked =
                            feature.unlockLevel <= PrefsUtils.getIntPref(
                                "finished_mission_order",
                                0
                            )
                        // A null filter shows the icon in full colour, while locked tiles get the
                        // greyscale filter.
                        Image(
                            painter = painterResource(id = feature.iconRes),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            colorFilter = if (isUnlocked) null else colorFilter
                        )
                        // This condition is the exact opposite of isUnlocked, so the lock badge
                        // appears on exactly the greyscale tiles. It is a 32 dp image at the Box's
                        // default top-start corner.
                        if (feature.unlockLevel > PrefsUtils.getIntPref(
                                "finished_mission_order",
                                0
                            )
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.img_lock_new),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp)
                            )
                        }
                    }
                }
            }
        }

        // The 32 dp side padding sits inside the 375 dp width, which leaves 311 dp for the button.
        // The button is pinned 40 dp above the bottom edge.
        Box(
            modifier = Modifier
                .width(375.dp)
                .padding(start = 32.dp, end = 32.dp, bottom = 40.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The Play button calls the same onPlayClick as the chest, so both lead to the same
            // action.
            Button(
                text = stringResource(id = R.string.text_play),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                type = ButtonView.Type.GREEN,
                size = ButtonView.Size.DEFAULT,
                onClick = onPlayClick
            )
        }
    }
}
