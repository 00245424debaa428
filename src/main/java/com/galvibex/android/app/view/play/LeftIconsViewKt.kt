/*
 * Builds a left-hand column of play bubbles for the home screen. Each bubble is shown or hidden by
 * prefs and remote config values, where -2 hides it. Every bubble opens a bottom sheet or screen
 * through a private helper, and each sheet refreshes the play fragment through its dismiss
 * callback when it closes. While composing, the function may also open the daily check-in sheet by
 * itself. The top-level openedThisSession flag makes sure that happens only once.
 */
@file:JvmName("LeftIconsViewKt")

package com.galvibex.android.app.view.play

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.play.PlayBubbleNew
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.openLeaderboard
import com.galvibex.android.app.ui.activity.openWeeklyDraws
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.ClaimingBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LottoListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.PrefsUtils

/**
 * This is a plain top-level variable, not Compose state, so changing it never causes
 * recomposition. It keeps its value across recompositions and across HomeActivity instances until
 * the process ends.
 */
var openedThisSession = false

@Composable
fun LeftIconsView(activity: HomeActivity, slAvailable: Boolean = true) {
    Column(
        modifier = Modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {

        // The same remote key is read twice: once to hide the bubble when it equals -2, and again
        // as the level passed to the bubble.
        if(RemoteConfig.getIntValue("app_onboarding_team", 10) != -2) {
            PlayBubbleNew(
                text = stringResource(R.string.text_team),
                bubbleType = R.drawable.img_referral_play,
                onClick = { showSquadSheet(activity) },
                showBadge = PrefsUtils.getBooleanPref("show_team_reward_info", true),
                locked = PrefsUtils.isTeamOnboarding(false),
                level = RemoteConfig.getIntValue("app_onboarding_team", 10)
            )
        }

        // The lotto bubble needs both the lottoEnabled pref and a remote value other than -2.
        if(PrefsUtils.lottoEnabled && RemoteConfig.getIntValue("app_onboarding_lotto",  5) != -2) {
            PlayBubbleNew(
                text = stringResource(R.string.text_lotto),
                bubbleType = R.drawable.img_lotto_play3,
                onClick = { showLottoListSheet(activity) },
                showBadge = PrefsUtils.getBooleanPref("show_lotto_info", true),
                locked = PrefsUtils.isLottoOnboarding(false),
                level = RemoteConfig.getIntValue("app_onboarding_lotto",  5)
            )
        }

        // The claim bubble is always composed. Only its badge depends on the user_can_claim
        // pref, which defaults to true.
        PlayBubbleNew(
            text = stringResource(R.string.text_claim),
            bubbleType = R.drawable.img_claiming_play,
            onClick = { showClaimingSheet(activity) },
            showBadge = PrefsUtils.getBooleanPref(
                "user_can_claim",
                true
            ),
            locked = true,
        )

        // The !! throws a NullPointerException if the pref lookup returns null.
        val dateString = PrefsUtils.getStringPref("daily_checkin_claim_timestamp", "")!!
        // A value of zero or less means the claim window recorded in dateString has ended. That
        // turns on the bubble's badge and allows the automatic popup below.
        val isDailyCheckInActive = DateUtils.getMillisUntilEnd(dateString) <= 0

        // The visibility check reads the key with 3 as its second argument, while the level reads
        // it with 0. So when the key has no remote value, these two reads can differ.
        if(PrefsUtils.raffleEnabled && RemoteConfig.getIntValue("app_onboarding_daily_checkin", 3) != -2) {
            PlayBubbleNew(
                text = stringResource(R.string.text_daily_gift),
                bubbleType = R.drawable.img_streak_play,
                onClick = { showStreakSheet(activity) },
                showBadge = isDailyCheckInActive,
                locked = PrefsUtils.isDailyCheckinOnboarding(),
                level = RemoteConfig.getIntValue("app_onboarding_daily_checkin", 0)
            )
        }


        // Opens the daily check-in sheet automatically, at most once per session
        if(PrefsUtils.isDailyCheckinOnboarding() && !activity.suppressAutoPopup && isDailyCheckInActive && !openedThisSession && RemoteConfig.getIntValue("app_onboarding_daily_checkin", 0) != -1 && activity.signpostDialog.visibility != View.VISIBLE) {
            // The flag is set before the sheet opens. A recomposition triggered while the sheet is
            // showing then finds it true and does not open a second sheet.
            openedThisSession = true
            showStreakSheet(activity)
        }

        // Besides the pref and remote gates, the activity must report hasLeaderboard. The locked
        // expression works out to the isLeaderboardOnboarding(false) result itself.
        if(PrefsUtils.dailyLeaderboardEnabled && RemoteConfig.getIntValue("app_onboarding_leaderboard", 4) != -2 && activity.hasLeaderboard) {
            PlayBubbleNew(
                text = stringResource(R.string.title_leaderboard),
                bubbleType = R.drawable.img_daily_leaderboard_play_new,
                onClick = { openDailyLeaderboard(activity) },
                locked = if (PrefsUtils.isLeaderboardOnboarding(false))  PrefsUtils.isLeaderboardOnboarding(false) else false,
                level = RemoteConfig.getIntValue("app_onboarding_leaderboard", 4)
            )
        }
    }
}

private fun openWeeklyDraws(activity: HomeActivity) {
    activity.openWeeklyDraws()
}

private fun openDailyLeaderboard(activity: HomeActivity) {
    activity.openLeaderboard()
}

/**
 * Refreshing on dismiss lets the bubbles recompose with any prefs the sheet changed, such as the
 * check-in timestamp.
 */
private fun showStreakSheet(activity: HomeActivity) {
    StreakBottomSheetFragment.show(
        activity,
        object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {
                activity.refreshPlayFragment()
            }
        })
}

/**
 * The fragment is created here instead of through a show helper, so the callback is attached
 * before show is called.
 */
private fun showSquadSheet(activity: HomeActivity) {
    val squadBottomSheetFragment = SquadBottomSheetFragment.newInstance()
    squadBottomSheetFragment.dismissCallback =
        object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {
                activity.refreshPlayFragment()
                // The callback clears itself after the first dismissal, so the fragment no longer
                // holds the callback or the activity it captures.
                squadBottomSheetFragment.dismissCallback = null
            }
        }
    squadBottomSheetFragment.show(
        activity.supportFragmentManager,
        squadBottomSheetFragment.tag
    )
}

private fun showLottoListSheet(activity: HomeActivity) {
    LottoListBottomSheetFragment.show(
        activity,
        object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {
                activity.refreshPlayFragment()
            }
        })
}

private fun showClaimingSheet(activity: HomeActivity) {
    ClaimingBottomSheetFragment.show(
        activity,
        object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {
                activity.refreshPlayFragment()
            }
        })
}

@Preview
@Composable
fun LeftIconsViewPreview() {
    // The preview creates a HomeActivity directly and passes false for slAvailable.
    LeftIconsView(HomeActivity(), false)
}
