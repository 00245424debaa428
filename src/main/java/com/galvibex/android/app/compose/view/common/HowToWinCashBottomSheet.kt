/*
 * Shows a bottom sheet listing six ways to win cash. Each row has an icon, a caption, and either
 * an action button or a lock badge. HowToWinCashBottomSheet builds HowToWinRowData entries, takes
 * their unlock levels from RemoteConfig (the chest is fixed at 0), sorts them by that level and
 * renders each through HowToWinRow. HowToWinRow compares the row's level with the
 * "finished_mission_order" value from PrefsUtils. Rows at or below that value pass taps to their
 * callback; the others show a lock and the required level. All seven callbacks are nullable and
 * are called with safe calls, so a null callback makes its row or close button do nothing.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextHeadline1
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView

/**
 * Only renders the sheet content and never hides itself; onDismiss is called from the close
 * button, and each other callback is tied to one row below.
 */
@Composable
fun HowToWinCashBottomSheet(
    onDismiss: (() -> Unit)?,
    onChestClicked: (() -> Unit)?,
    onWheelClicked: (() -> Unit)?,
    onLuckyDrawClicked: (() -> Unit)?,
    onLeaderboardClicked: (() -> Unit)?,
    onLottoClicked: (() -> Unit)?,
    onRaffleClicked: (() -> Unit)?
) {
    // The background runs from the top-bar colour at the top to the tab-bar colour further down.
    val gradientColors = listOf(
        colorResource(R.color.nav_bg_top_bar),
        colorResource(R.color.nav_bg_tab_bar)
    )

    // The Surface is transparent so the inner Box's gradient shows through. Both the Surface and
    // the Box clip to the same 24.dp top corners, so the gradient stays inside the rounded shape.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        color = Color.Transparent,
        elevation = 8.dp
    ) {
        // endY is in pixels, so the gradient ends 1000px from the top. Below that, the default
        // clamp tile mode fills the rest of a taller sheet with the last colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(
                    brush = Brush.verticalGradient(
                        colors = gradientColors,
                        startY = 0f,
                        endY = 1000f
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 64.dp header fits the close button exactly: 16.dp padding on each side of a
                // 32.dp circle adds up to 64.dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Modifier order matters here. Padding comes first, so the 16.dp margin lies
                    // outside the tappable circle. Clip comes before background and clickable, so
                    // the fill and the press indication are both circular.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(16.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.tr_bg_6))
                            .clickable { onDismiss?.invoke() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_close),
                            contentDescription = stringResource(R.string.text_close),
                            modifier = Modifier.size(22.dp),
                            tint = colorResource(R.color.primary)
                        )
                    }
                }

                // Side padding is 32.dp and bottom padding is 40.dp. The title, the description
                // and the row list are spaced 16.dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 40.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.text_how_do_i_win_cash),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary),
                        style = TextHeadline1,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(R.string.description_how_do_i_win_cash_new),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary),
                        style = TextBody2,
                        textAlign = TextAlign.Center
                    )

                    // Each unlockLevel is compared with the user's finished mission order in
                    // HowToWinRow. The chest is fixed at 0, so it is unlocked whenever the stored
                    // order is 0 or more, including the preference default of 0. The other five
                    // levels are read from RemoteConfig keys on every recomposition, with the
                    // second argument as the fallback.
                    val rows = listOf(
                        HowToWinRowData(
                            iconRes = R.drawable.img_icon_chest,
                            text = stringResource(R.string.text_play_and_collect_chests_in_the_game),
                            buttonText = stringResource(R.string.text_play),
                            onClick = onChestClicked,
                            unlockLevel = 0 // Chest всегда открыт
                        ),
                        HowToWinRowData(
                            iconRes = R.drawable.img_wof,
                            text = stringResource(R.string.text_try_your_luck_spin_the_wheel_to_win_big),
                            buttonText = stringResource(R.string.text_spin),
                            onClick = onWheelClicked,
                            unlockLevel = RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0)
                        ),
                        HowToWinRowData(
                            iconRes = R.drawable.img_lucky_draw,
                            text = stringResource(R.string.text_join_the_lucky_draw_to_win_the_jackpot),
                            buttonText = stringResource(R.string.text_enter),
                            onClick = onLuckyDrawClicked,
                            unlockLevel = RemoteConfig.getIntValue("app_onboarding_draw", 1)
                        ),
                        HowToWinRowData(
                            iconRes = R.drawable.img_leaderboard,
                            text = stringResource(R.string.text_qualify_and_become_one_of_the_winners),
                            buttonText = stringResource(R.string.text_enter),
                            onClick = onLeaderboardClicked,
                            unlockLevel = RemoteConfig.getIntValue("app_onboarding_leaderboard", 4)
                        ),
                        HowToWinRowData(
                            iconRes = R.drawable.img_lotto_game,
                            text = stringResource(R.string.text_picklucky_numbers_and_win_big),
                            buttonText = stringResource(R.string.text_enter),
                            onClick = onLottoClicked,
                            unlockLevel = RemoteConfig.getIntValue("app_onboarding_lotto", 5)
                        ),
                        HowToWinRowData(
                            iconRes = R.drawable.img_raffle,
                            text = stringResource(R.string.text_enter_the_raffle_and_win_cash_prizes),
                            buttonText = stringResource(R.string.text_enter),
                            onClick = onRaffleClicked,
                            unlockLevel = RemoteConfig.getIntValue("app_onboarding_raffles", 3)
                        )
                    )

                    // sortedBy is stable, so rows with equal levels keep their declared order.
                    // With the fallback values the order is chest 0, wheel 0, lucky draw 1, raffle
                    // 3, leaderboard 4, lotto 5.
                    val sortedRows = rows.sortedBy { it.unlockLevel }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each row receives its own callback and level; the locked or unlocked
                        // state is decided inside HowToWinRow.
                        sortedRows.forEach { data ->
                            HowToWinRow(data.iconRes, data.text, data.buttonText, data.onClick, data.unlockLevel)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row: a 64.dp icon, a caption that takes the free width, and a trailing control no
 * wider than 80.dp. The row is unlocked when finished_mission_order is greater than or equal to
 * unlockLevel.
 */
@Composable
fun HowToWinRow(iconRes: Int, text: String, buttonText: String, onClick: (() -> Unit)?, unlockLevel: Int) {
    // The whole row bounces on tap, but the callback fires only for unlocked rows. The preference
    // is read again at tap time rather than using the value read during composition.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).bounceClick {
            // Только для уже открытых строк
            if (PrefsUtils.getIntPref("finished_mission_order", 0) >= unlockLevel) {
                onClick?.invoke()
            }
        },
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description.
        Box(
            modifier = Modifier.size(64.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        }
        // weight(1f) gives the caption the width left after the icon, the trailing control and the
        // two 24.dp gaps, so long text wraps instead of pushing the button out.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                color = colorResource(R.color.primary),
                style = TextCaption2
            )
        }

        // Получаем текущий mission_order пользователя
        val currentOrder = PrefsUtils.getIntPref("finished_mission_order", 0)

        // This value is read during composition and decides which trailing control is drawn. For
        // example, with an order of 3 and the fallback levels, chest, wheel, lucky draw and raffle
        // show buttons, while leaderboard (4) and lotto (5) show locks.
        if (currentOrder >= unlockLevel) {
            // The button has its own click handler, which calls the same callback as the unlocked
            // row. Its width is capped at 80.dp.
            Button(
                modifier = Modifier
                    .wrapContentSize()
                    .widthIn(max = 80.dp),
                text = buttonText,
                type = ButtonView.Type.GOLD,
                size = ButtonView.Size.MEDIUM,
                onClick = { onClick?.invoke() }
            )
        } else {
            // The lock badge uses the same 80.dp width cap as the button, so the trailing column
            // keeps a similar width whether a row is locked or not.
            Column(
                modifier = Modifier
                    .widthIn(max = 80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.img_lock_gray),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                // A white pill behind the level label, with rounded 32.dp ends.
                Row(
                    modifier = Modifier
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(32.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Formats text_level with the row's unlockLevel. This local text hides the
                    // row's caption parameter of the same name inside this block.
                    val text = stringResource(R.string.text_level, unlockLevel)
                    Text(
                        text = text,
                        color = colorResource(R.color.body_text_1),
                        style = TextCaption2,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
