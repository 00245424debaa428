/*
 * Builds the full-screen "check your progress" dialog shown after play. It reads the draw and
 * leaderboard flows, then fills a list of UnlockedFeature cards whose presence depends on
 * PrefsUtils onboarding flags and RemoteConfig mission thresholds. For cards with a bar, it works
 * out a before value and a current value by taking the tokens earned this session (summed by
 * sumTokensByCurrency) away from the stored balance. After a 500 ms delay it fades in either a
 * lone quest bar or the streak panel, the card row and the quest bar, plus a Continue button.
 * Every tap is passed to the optional callback, so a null callback makes taps do nothing.
 */
@file:JvmName("ProgressDialogKt")

package com.galvibex.android.app.compose.view.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextCaption2
import com.galvibex.android.app.compose.style.TextDisplay2Gold
import com.galvibex.android.app.compose.view.common.Button
import com.galvibex.android.app.compose.view.common.FeatureCard
import com.galvibex.android.app.compose.view.game.QuestProgressBar
import com.galvibex.android.app.compose.view.streak.StreakPanelWithChests
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.Streak
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * items holds the tokens earned this session; the leaderboard, draw and withdraw cards subtract
 * them from current balances to get each bar's earlier value. justWinStreak only drives the streak
 * panel's new-streak animation.
 */
@Composable
fun ProgressDialog(
    missionsCount: Int,
    finishedMission: Int,
    chestUrl: String? = null,
    callback: ProgressDialogCallback?,
    drawFlow: MutableStateFlow<Draw?>,
    leaderboardFlow: MutableStateFlow<AssetLeaderboard?>,
    streak: Streak?,
    justWinStreak: Boolean,
    items: ArrayList<VirtualToken> = ArrayList()
) {
    // Remembered so the flag survives recomposition; while false, the whole AnimatedVisibility
    // block stays hidden and only the background, close icon and title are visible.
    val showContent = remember { mutableStateOf(false) }

    // Reveal the content after a short delay
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into composition, so recompositions do not
        // restart this delay.
        delay(500)
        showContent.value = true
    }

    // collectAsState recomposes this function on every emission, so the cards are rebuilt whenever
    // the draw or leaderboard changes.
    val drawState by drawFlow.collectAsState()
    val leaderboardState by leaderboardFlow.collectAsState()

    // Not remembered, so the list is rebuilt from scratch on each recomposition; insertion order
    // is the display order for cards that share the same justUnlocked value.
    val unlockedFeatures = arrayListOf<UnlockedFeature>()

    // Copied to a local val so the null check below smart-casts it.
    val leaderboard = leaderboardState
    // The two PrefsUtils calls pick different cards. A loaded leaderboard that passes the false
    // check can get a progress card. Otherwise, passing the true check adds a plain card that
    // opens the leaderboard list.
    if (leaderboard != null && PrefsUtils.isLeaderboardOnboarding(false)) {

        // Only unranked users get the progress card. A ranked user gets no leaderboard card at
        // all, because the else-if branch is skipped once the outer condition held.
        if (leaderboard.myRanking.rank == null) {
            // Sums only the session tokens whose ticker matches the entry-fee currency.
            val xpEarnedThisSession = sumTokensByCurrency(
                leaderboard.entryFeeVirtualToken, items
            )

            // Current score against the entry fee, capped at 100, with a null score counted as 0;
            // this becomes the card's progress value.
            val progressOpaqueMin = min(
                100f, Utility.percentage(
                    leaderboard.myRanking.score?.tokenInt?.toLong() ?: 0L,
                    leaderboard.entryFeeVirtualToken.tokenInt.toLong()
                )
            )

            // The same ratio with this session's earnings taken off the score, giving the value
            // before this session; for example, a score of 30 with 10 earned now is measured as
            // 20. It is passed as originalProgress.
            val progressOpaqueMax = min(
                100f, Utility.percentage(
                    (leaderboard.myRanking.score?.tokenInt?.toLong() ?: 0L) - xpEarnedThisSession.tokenInt,
                    leaderboard.entryFeeVirtualToken.tokenInt.toLong()
                )
            )
            // justUnlocked decides the sort below, which puts just-unlocked cards first in the
            // row.
            unlockedFeatures.add(
                UnlockedFeature(
                    type = UnlockedFeatureType.LEADERBOARD,
                    justUnlocked = PrefsUtils.isLeaderboardOnboarding(true),
                    prizeAmount = leaderboard.fullPrizePool?.getValue(),
                    topIconRes = leaderboard.fullPrizePool?.icon,
                    goalAmount = if (leaderboard.myRanking.rank != null) VirtualToken.getNumberAsAcronym(
                        PrefsUtils.getLongPref(
                            "pref_user_currency_" + leaderboard.entryFeeVirtualToken.currency.ticker
                        )
                    ) else leaderboard.entryFeeVirtualToken.getValue(),
                    bottomIconRes = leaderboard.entryFeeVirtualToken.icon,
                    originalProgress = progressOpaqueMax,
                    progress = progressOpaqueMin,
                    onClick = { callback?.openLeaderboard(leaderboard) }
                )
            )
        }
    } else if (PrefsUtils.isLeaderboardOnboarding(true)) {
        // Leaderboard card without progress
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.LEADERBOARD,
                onClick = { callback?.openLeaderboards() }
            )
        )
    }


    // A draw card needs a loaded draw, the draw onboarding flag, an unlocked draw and no current
    // participation; any failed check adds nothing.
    drawState?.let { draw ->
        if (PrefsUtils.isDrawOnboarding()) {
            if (!draw.isLocked) {
                if (!draw.participating()) {
                    val xpEarnedThisSession = sumTokensByCurrency(
                        draw.entryFeeVirtualToken, items
                    )
                    val progressOpaque: Float
                    val progressOpaqueMin: Float

                    // With no input yet, progress compares the stored "pref_user_tickets" count to
                    // the entry fee. For example, 8 tickets and 10 earned now give a current value
                    // from 8 and a before value from -2, each capped at 100.
                    if (draw.myInputVirtualToken.tokenInt <= 0) {
                        progressOpaqueMin = min(
                            100f, Utility.percentage(
                                PrefsUtils.getIntPref("pref_user_tickets").toLong(),
                                draw.entryFeeVirtualToken.tokenInt.toLong()
                            )
                        )
                        // Before-session value, used as originalProgress, while progressOpaqueMin
                        // is the current one.
                        progressOpaque = min(
                            100f, Utility.percentage(
                                (PrefsUtils.getIntPref("pref_user_tickets") - xpEarnedThisSession.tokenInt).toLong(),
                                draw.entryFeeVirtualToken.tokenInt.toLong()
                            )
                        )
                    } else {
                        // A user who already has input in the draw gets an empty bar.
                        progressOpaqueMin = 0f
                        progressOpaque = 0f
                    }

                    unlockedFeatures.add(
                        UnlockedFeature(
                            type = UnlockedFeatureType.DRAW,
                            justUnlocked = PrefsUtils.isDrawOnboarding(true),
                            prizeAmount = draw.fullPrizePool.getValue(),
                            topIconRes = draw.fullPrizePool.icon,
                            goalAmount = if (draw.myInputVirtualToken.tokenInt > 0) {
                                // Shows the user's own input instead of the entry fee once there
                                // is any input.
                                draw.myInputVirtualToken.getValue()
                            } else {
                                draw.entryFeeVirtualToken.getValue()
                            },
                            bottomIconRes = draw.entryFeeVirtualToken.icon,
                            originalProgress = progressOpaque,
                            progress = progressOpaqueMin,
                            onClick = {
                                callback?.openDraw(draw)
                            }
                        )
                    )
                }
            }
        }
    }

    // Withdraw
    run {
        // getUsdInstance(0) only provides the USD currency to match against; its amount is ignored
        // by sumTokensByCurrency.
        val xpEarnedThisSession = sumTokensByCurrency(VirtualToken.getUsdInstance(0), items)

        // The card needs the mission step from "app_onboarding_withdraw" (default 1) and a
        // positive USD amount earned this session, so a session with no cash shows no withdraw
        // card.
        if (PrefsUtils.isMissionStepReached(
                RemoteConfig.getIntValue(
                    "app_onboarding_withdraw", 1
                ), false
            ) && xpEarnedThisSession.tokenCentsInt > 0) {
            val usdCentsMax = PrefsUtils.getIntPref("pref_user_usd_cents")
            // The remote limit is in whole dollars and is turned into cents; the default of 10
            // gives 1000.
            val goalTokenCents = RemoteConfig.getIntValue(RemoteConfig.KEY_WALLET_MIN_WITHDRAWAL_LIMIT, 10) * 100
            // Here Max is the current balance and becomes progress, while Min is the before value
            // and becomes originalProgress; this is the same before/current pairing as the other
            // cards, with the names swapped.
            val progressOpaqueMax = min(
                100f, Utility.percentage(
                    usdCentsMax.toLong(),
                    goalTokenCents.toLong()
                )
            )

            // Balance before this session; for example, 700 cents now with 200 earned gives 500.
            val usdCentsMin = usdCentsMax - xpEarnedThisSession.tokenCentsInt
            // Both percentages are then eased as 100 × (1 − (1 − p/100)²): 50 becomes 75, 0 stays
            // 0 and 100 stays 100, so small balances show visibly longer bars.
            val progressOpaqueMin = min(
                100f, Utility.percentage(
                    usdCentsMin.toLong(),
                    goalTokenCents.toLong()
                )
            )

            // Progress values follow an ease-out curve
            unlockedFeatures.add(
                UnlockedFeature(
                    type = UnlockedFeatureType.WITHDRAW,
                    justUnlocked = PrefsUtils.isMissionStepReached(
                        RemoteConfig.getIntValue("app_onboarding_withdraw", 1),
                        true
                    ),
                    prizeAmount = stringResource(R.string.text_earned),
                    topIconRes = null,
                    goalAmount = Utility.formatDollars(usdCentsMax),
                    bottomIconRes = R.drawable.ic_cash_three,
                    originalProgress = (100f * (1 - (1 - progressOpaqueMin / 100.0).pow(2))).toFloat(),
                    progress = ((1 - (1 - progressOpaqueMax / 100.0).pow(2)) * 100).toFloat(),
                    onClick = {
                        callback?.openWithdrawal()
                    }
                )
            )
        }
    }

    // This card and the ones after it carry only a type and a click handler, with no bar values.
    if (PrefsUtils.isWheelOfFortuneOnboarding(2)) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.WHEEL_OF_FORTUNE,
                onClick = {
                    callback?.openWof()
                }
            )
        )
    }

    if (PrefsUtils.isPiggyBankOnboarding(true)) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.PIGGY_BANK,
                onClick = {
                    callback?.openPiggyBank()
                }
            )
        )
    }

    // Remote mission step, default 0, checked with true.
    if (PrefsUtils.isMissionStepReached(
            RemoteConfig.getIntValue(
                "app_onboarding_daily_checkin", 0
            ),
            true
        )) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.DAILY_REWARD,
                onClick = {
                    callback?.openDailyCheckin()
                }
            )
        )
    }

    // Remote mission step, default 3.
    if (PrefsUtils.isMissionStepReached(
            RemoteConfig.getIntValue(
                "app_onboarding_mining", 3
            ),
            true
        )) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.MINING,
                onClick = {
                    callback?.openMinings()
                }
            )
        )
    }

    if (PrefsUtils.isRafflesOnboarding(true)) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.RAFFLE,
                onClick = {
                    callback?.openRaffles()
                }
            )
        )
    }

    if (PrefsUtils.isLottoOnboarding(true)) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.LOTTO,
                onClick = {
                    callback?.openLotto()
                }
            )
        )
    }

    if (PrefsUtils.isTeamOnboarding(true)) {
        unlockedFeatures.add(
            UnlockedFeature(
                type = UnlockedFeatureType.INVITE,
                onClick = {
                    callback?.openReferral()
                }
            )
        )
    }

    // The clickable with no indication and an empty handler takes in taps on the backdrop, so they
    // do not reach whatever lies beneath the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { },
    ) {
        // Cropped background image, with the next Box drawing a colour-resource overlay on top of
        // it.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.loading_screen_no_logo),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(R.color.black_80_percent)
                )
        )

        // The top-end close icon calls onContinueClicked, the same action as the Continue button.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(top = 52.dp, end = 20.dp)
                .clickable {
                    callback?.onContinueClicked()
                }
        ) {
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(8.dp),
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.icon_1))
            )
        }

        // The title sits outside AnimatedVisibility, so it shows at once, before the 500 ms
        // reveal.
        Text(
            text = stringResource(R.string.text_check_your_progress),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 80.dp)
                .wrapContentSize(),
            style = TextDisplay2Gold,
        )

        // 300 ms fade with no extra delay, starting when showContent turns true.
        AnimatedVisibility(
            visible = showContent.value,
            enter = fadeIn(animationSpec = tween(300, 0)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // With no cards and no active streak, only the quest bar is shown, centred, with
                // 1000L as its last argument.
                if (unlockedFeatures.isEmpty() && (streak == null || !streak.active)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.Center)
                            .padding(start = 60.dp, end = 60.dp)
                    ) {
                        QuestProgressBar(
                            missionsCount,
                            finishedMission,
                            chestUrl,
                            true,
                            1000L
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.Center)
                            .padding(top = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(52.dp)
                    ) {

                        // The streak panel appears only for an active streak; tapping it opens the
                        // how-streak-works screen.
                        streak?.let {

                            if (it.active) {
                                Column(
                                    modifier = Modifier.bounceClick {
                                        callback?.openHowStreakWorks()
                                    },
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {

                                    // Passes 1000L as animationDelayMs, and animates only when a
                                    // streak was just won.
                                    StreakPanelWithChests(
                                        count = it.currentStreak,
                                        total = it.maxStreak,
                                        highlighted = false,
                                        animateNewStreak = justWinStreak,
                                        animationDelayMs = 1000L
                                    )

                                    Row(
                                        modifier = Modifier
                                            .padding(top = 16.dp),
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = stringResource(R.string.text_keep_your_streak_to_boost_rewards),
                                            color = colorResource(R.color.white),
                                            style = TextCaption2,
                                        )
                                        Image(
                                            modifier = Modifier.size(16.dp),
                                            painter = painterResource(id = R.drawable.ic_info),
                                            contentDescription = null,
                                            colorFilter = ColorFilter.tint(color = colorResource(R.color.body_text_4))
                                        )
                                    }
                                }
                            }
                        }

                        // Scrolls sideways so any number of cards fits; the 32 dp outer padding is
                        // added per card below.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.CenterHorizontally),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .horizontalScroll(rememberScrollState())
                        ) {
                            // sortedByDescending on a Boolean puts true first and keeps insertion
                            // order within each group. For example, [LEADERBOARD false, WITHDRAW
                            // true] shows WITHDRAW first. Index 0 gets 32 dp start padding and the
                            // last index gets 32 dp end padding.
                            unlockedFeatures.sortedByDescending {
                                it.justUnlocked
                            }.forEachIndexed { index, item ->

                                Box(
                                    modifier = Modifier
                                        .padding(
                                            start = if (index == 0) 32.dp else 0.dp,
                                            end = if (index == unlockedFeatures.size - 1) 32.dp else 0.dp
                                        )
                                ) {
                                    // Delay is 4000L with an active streak (2000 + 2000) and 2000L
                                    // without one.
                                    FeatureCard(
                                        item,
                                        (if (streak?.active == true) 1000L + 1000L else 0L) + 2000L
                                    )
                                }
                            }
                        }
                    }

                    // Its 100 dp bottom padding keeps this quest bar above the Continue button,
                    // which is also aligned to the bottom centre.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.BottomCenter)
                            .padding(start = 60.dp, end = 60.dp, bottom = 100.dp)
                    ) {
                        // Delay is 2000L with an active streak and 0L without one.
                        QuestProgressBar(
                            missionsCount,
                            finishedMission,
                            chestUrl,
                            true,
                            if (streak?.active == true) 1000L + 1000L else 0L
                        )
                    }
                }

                // Shown in both layouts, so Continue is always offered once the content has faded
                // in.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 32.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.text_continue),
                        type = ButtonView.Type.GREEN,
                        onClick = {
                            callback?.onContinueClicked()
                        }
                    )
                }
            }
        }
    }

}

/**
 * Keeps the tokens whose currency ticker matches token's and sums their amountMicroToken into a
 * new VirtualToken of that currency. token's own amount is ignored, and an empty list or no
 * matches gives zero.
 */
fun sumTokensByCurrency(token: VirtualToken, tokens: ArrayList<VirtualToken>): VirtualToken {
    return VirtualToken(
        token.currency,
        amountMicroToken = tokens.asSequence().filter { it.currency.ticker == token.currency.ticker }.sumOf { it.amountMicroToken }
    )
}
