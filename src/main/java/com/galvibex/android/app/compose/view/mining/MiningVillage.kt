/*
 * Draws a mining village as stacked building images and plays a smoke animation over buildings
 * that were just upgraded. MiningVillage reorders the upgrades into a fixed back-to-front drawing
 * order and places each building with a vertical offset by its visualId. It swaps to the current
 * building image through SwapImageDelay and starts PlaySmoke for upgrades listed in
 * upgradedMinings. When no building has a level yet and the remote config value
 * "app_mining_visual" is 2, it overlays the MiningVillageUpgrade prompt, which forwards action
 * codes 1 and 2 to the bottom-sheet callback.
 */
package com.galvibex.android.app.compose.view.mining

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.SwapImageDelay
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment
import com.galvibex.android.app.view.button.ButtonView

import java.util.ArrayList

import kotlinx.coroutines.delay

@Composable
fun MiningVillage(
    mining: Mining?,
    upgrades: ArrayList<MiningUpgrade>,
    upgradedMinings: ArrayList<MiningUpgrade>,
    modifier: Modifier,
    callback: MiningCustomBottomSheetFragment.Callback?,
) {
    Box(
        modifier = modifier.wrapContentSize()
    ) {
        // Drawing order of the village buildings, back to front
        upgrades.sortBy {
            // sortBy reorders the caller's list in place. visualId 5 draws first, then 3, 4, 1 and
            // 2, and any other id draws last. The sort is stable, so upgrades that share a key
            // keep their order.
            when (it.visualId) {
                5 -> 0
                3 -> 1
                4 -> 2
                1 -> 3
                2 -> 4
                else -> 5
            }
        }
        // Set when any upgrade with a positive visualId has a level above zero. It hides the
        // upgrade prompt at the end.
        var visualUpgraded = false
        for (upgrade in upgrades) {
            if (upgrade.visualId > 0 && upgrade.currentUpgradeLevel > 0) {
                visualUpgraded = true
            }
        }
        for (upgrade in upgrades) {
            // Ids 5 and 3 move up 30dp and ids 1 and 2 move down 30dp. Id 4 and unknown ids stay
            // centred.
            val offset = when (upgrade.visualId) {
                5 -> -(30.dp)
                3 -> -(30.dp)
                1 -> 30.dp
                2 -> 30.dp
                else -> 0.dp
            }
            // Matched by id rather than object identity, so a separate copy of the same upgrade in
            // upgradedMinings still counts.
            var upgraded = false
            for (cupgrade in upgradedMinings) {
                if (cupgrade.id == upgrade.id) {
                    upgraded = true
                }
            }
            val img = upgrade.getVillageImageRes()
            var nImg = img
            if (upgraded) {
                // For a just-upgraded building, the image returned for -1 is passed as the first
                // image and the current image as the second.
                nImg = upgrade.getVillageImageRes(-1)
            }
            // A zero resource means there is no building image, so this upgrade gets neither an
            // image nor smoke.
            if (img != 0) {
                SwapImageDelay(
                    nImg, img,
                    (upgrade.oldUpgradeLevel <= 0 || (upgrade.currentUpgradeLevel == 1 && upgraded)) && RemoteConfig.getIntValue(
                        "app_mining_visual",
                        0
                    ) == 1,
                    modifier = Modifier
                        .offset(y = offset)
                )

                //play smoke
                if (upgrade.oldUpgradeLevel != -1 && upgrade.oldUpgradeLevel != upgrade.currentUpgradeLevel) {
                    // oldUpgradeLevel advances by one on each pass while it differs from the
                    // current level, unless it is -1. For example, old 2 and current 4 become 3,
                    // then 4. The swap condition above already read the value from before the
                    // increment.
                    upgrade.oldUpgradeLevel += 1
                }
                // One PlaySmoke is composed for each matching entry, so a duplicated id in
                // upgradedMinings yields several animations.
                for (cupgrade in upgradedMinings) {
                    if (cupgrade.id == upgrade.id) {
                        PlaySmoke(
                            cupgrade,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .offset(y = offset)
                        )
                    }
                }
            }
        }
        // Shown only while no visual building has a level and the config value is exactly 2. The
        // default of 0 keeps it hidden.
        if (!visualUpgraded && RemoteConfig.getIntValue("app_mining_visual", 0) == 2) {
            MiningVillageUpgrade(
                callback, Modifier
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Builds a fixed 173dp card holding a caption, a cash icon and a gold upgrade button, with a
 * clickable image below it. The button passes action code 1 and the image passes code 2 to
 * MiningCallbackAction. remember(callback) keeps each click lambda stable until the callback
 * instance changes.
 */
@Preview
@Composable
fun MiningVillageUpgrade(callback: MiningCustomBottomSheetFragment.Callback?, modifier: Modifier) {
    Column(
        modifier,
        Arrangement.spacedBy(8.dp, Alignment.Top),
        Alignment.CenterHorizontally,
    ) {
        Column(
            roundedBackground(16, Modifier
                .shadow(
                    elevation = 4.dp, ambientColor = Color(0x3D000000),
                    spotColor = Color(0x3D000000),
                )
                .width(173.dp)
                .wrapContentHeight(), colorResource(R.color.icon_bg_1))
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 150dp row holds the 122dp caption, the 24dp icon and 4dp of spacing, which fits
            // inside the card's 157dp inner width after the 8dp padding on each side.
            Row(
                modifier = Modifier
                    .width(150.dp)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            ) {
                Text(
                    text = stringResource(R.string.text_build_first_mine_more),
                    modifier = Modifier
                        .width(122.dp)
                        .wrapContentHeight(),
                    color = colorResource(R.color.body_text_6),
                    style = TextCaption2,
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_cash_three),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            Button(
                text = stringResource(R.string.button_upgrade),
                type = ButtonView.Type.GOLD,
                size = ButtonView.Size.SMALL,
                state = ButtonView.State.DEFAULT,
                onClick = remember(callback) { MiningCallbackAction(callback, 1) }
            )
        }

        // The image is a second, separate tap target from the button and sends code 2 instead of
        // 1.
        Image(
            painter = painterResource(id = R.drawable.img_upgrade_btn),
            contentDescription = null,
            modifier = Modifier.clickable(
                onClick = remember(callback) { MiningCallbackAction(callback, 2) }
            )
        )
    }
}

/**
 * Plays the smoke Lottie once at a 300dp size. It restarts whenever the upgrade id or its current
 * level changes.
 */
@Composable
fun PlaySmoke(upgrade: MiningUpgrade, modifier: Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.smokenew))

    val id = upgrade.id

    // Keyed on id, so a different upgrade in the same slot gets a new flag.
    val playFlag = remember(id) { mutableStateOf(true) }
    val upgradeLvl = upgrade.currentUpgradeLevel

    // Setting the flag to false and then back to true pauses and re-plays the animation. With the
    // isPlaying overload's default restart-on-play, it starts again from the first frame.
    LaunchedEffect(id, upgradeLvl) {
        playFlag.value = false
        // The 50ms pause lets a frame with isPlaying false be composed. Without it, both writes
        // could land in the same frame and no restart would be seen.
        delay(50)
        playFlag.value = true
    }

    // These offsets add to the caller's modifier offset. For visualId 5, the caller's -30dp plus
    // this -32dp puts the smoke 62dp above centre.
    LottieAnimation(
        composition = composition,
        modifier = modifier
            .size(300.dp)
            .offset(
                x = when (upgrade.visualId) {
                    5 -> -(70.dp)
                    3 -> 60.dp
                    1 -> -(80.dp)
                    2 -> 60.dp
                    else -> 0.dp
                }, y = when (upgrade.visualId) {
                    5 -> -(32.dp)
                    3 -> -(32.dp)
                    1 -> 18.dp
                    2 -> 28.dp
                    4 -> -2.dp
                    else -> 0.dp
                }
            ),
        isPlaying = playFlag.value,
        iterations = 1,
        enableMergePaths = true,
    )
}
