/*
 * Handles the progress dialog's actions for the home activity. onContinueClicked first calls
 * onLevelClaimed. It then checks a fixed sequence of PrefsUtils onboarding flags, and for each
 * flag that holds it shows a signpost dialog, switches a tab or opens a sheet. The other overrides
 * each open one feature, and onContinueClicked reuses several of them. The leaderboard, draw and
 * daily check-in branches all set content on the same signpostDialog view, so their order decides
 * what that view finally holds.
 */
package com.galvibex.android.app.ui.activity

import android.view.View
import com.galvibex.android.app.compose.view.progress.ProgressDialogCallback
import com.galvibex.android.app.compose.view.signpost.Callback
import com.galvibex.android.app.compose.view.signpost.SignPostDialog
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.HowStreakWorksBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.PiggyBankBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.RafflesBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.WalletBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils

class SignPostProgressCallback(private val activity: HomeActivity) : ProgressDialogCallback {

    override fun onContinueClicked() {
        // The level claim runs before any onboarding check, whatever the flags return.
        activity.onLevelClaimed(null, null)
        if (PrefsUtils.isLeaderboardOnboarding(true)) {
            activity.signpostDialog.visibility = View.VISIBLE
            activity.signpostDialog.setContent {
                SignPostDialog(HomeActivity.SignPostType.LEADERBOARD, object : Callback {
                    override fun openFeature(type: HomeActivity.SignPostType) {
                        // activity.leaderboard must hold a value by the time the user opens the
                        // feature, or the non-null assertion throws.
                        AssetLeaderboardBottomSheetFragment.show(activity, activity.leaderboard.value!!)
                    }

                    // Both the next-mission button and closing the dialog lead back to
                    // onLevelClaimed; the game argument is not used.
                    override fun playNextMission(game: NewGame?) {
                        activity.onLevelClaimed(null, null)
                    }

                    override fun changeGame() {

                    }

                    override fun onSignPostDialogClosed() {
                        activity.onLevelClaimed(null, null)
                    }
                }, leaderboardFlow = activity.leaderboard)
            }
        }
        // The draw check is made twice with different arguments. If the first call returns false,
        // the second decides whether to open the draw directly.
        if (PrefsUtils.isDrawOnboarding(true)) {
            activity.signpostDialog.visibility = View.VISIBLE
            activity.signpostDialog.setContent {
                SignPostDialog(HomeActivity.SignPostType.DRAW, object : Callback {
                    override fun openFeature(type: HomeActivity.SignPostType) {
                        // Like the leaderboard branch, this needs activity.draw to be non-null at
                        // click time.
                        HomeActivity.openWeeklyDraw(activity, activity.draw.value!!)
                    }

                    override fun playNextMission(game: NewGame?) {
                        activity.onLevelClaimed(null, null)

                    }

                    override fun changeGame() {
                    }

                    override fun onSignPostDialogClosed() {
                        activity.onLevelClaimed(null, null)
                    }
                }, drawFlow = activity.draw)
            }
        } else if (PrefsUtils.isDrawOnboarding(false)) {
            // Here the null check comes before the non-null assertion, so a missing draw just
            // skips opening it. A draw the user already takes part in is also skipped.
            if (activity.draw.value != null && !activity.draw.value!!.participating()) {
                HomeActivity.openWeeklyDraw(activity, activity.draw.value!!)
            }
        }
        // The step threshold is read from RemoteConfig under app_onboarding_mining, with 3 passed
        // as the fallback argument.
        if (PrefsUtils.isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_mining", 3), true)) {
            openMinings()
        }
        if (PrefsUtils.isRafflesOnboarding(true)) {
            // Raffles onboarding switches the activity's tab instead of opening the raffles sheet
            // that openRaffles shows.
            activity.tabs.clickedOnTab(activity.tabs.RAFFLES)
        }
        if (PrefsUtils.isLottoOnboarding(true)) {
            openLotto()
        }
        if (PrefsUtils.isWheelOfFortuneOnboarding(2)) {
            activity.showSpinSection()
        }
        if (PrefsUtils.isPiggyBankOnboarding(true)) {
            openPiggyBank()
        }
        // The daily check-in threshold comes from RemoteConfig with 0 as the fallback. The
        // signpost's feature button goes through openDailyCheckin to the streak sheet.
        if (PrefsUtils.isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_daily_checkin", 0), true)) {
            activity.signpostDialog.visibility = View.VISIBLE
            activity.signpostDialog.setContent {
                SignPostDialog(HomeActivity.SignPostType.DAILY_REWARD, object : Callback {
                    override fun openFeature(type: HomeActivity.SignPostType) {
                        openDailyCheckin()
                    }

                    override fun playNextMission(game: NewGame?) {
                        activity.onLevelClaimed(null, null)
                    }

                    override fun changeGame() {

                    }

                    override fun onSignPostDialogClosed() {
                        activity.onLevelClaimed(null, null)
                    }
                })
            }
        }
        if (PrefsUtils.isTeamOnboarding(true)) {
            openReferral()
        }
    }

    override fun openDailyCheckin() {
        // The second argument is passed as null.
        StreakBottomSheetFragment.show(activity, null)
    }

    override fun openReferral() {
        SquadBottomSheetFragment.show(activity)
    }

    override fun openLotto() {
        activity.showLottoSheet()
    }

    override fun openWof() {
        LuckyGameBottomSheetFragment.show(activity)
    }

    override fun openWithdrawal() {
        WalletBottomSheetFragment.show(activity)
    }

    /**
     * The draw argument is ignored; the activity opens its weekly draws screen instead.
     */
    override fun openDraw(draw: Draw) {
        activity.openWeeklyDraws()
    }

    override fun openLeaderboards() {
        // The leaderboard list sheet is given an empty list rather than any loaded leaderboards.
        AssetLeaderboardListBottomSheetFragment.show(activity, arrayListOf());
    }

    override fun openLeaderboard(leaderboard: AssetLeaderboard) {
        // The leaderboard argument is ignored and the activity decides which leaderboard to open.
        activity.openLeaderboard()
    }

    override fun openRaffles() {
        RafflesBottomSheetFragment.show(activity)
    }

    override fun openPiggyBank() {
        PiggyBankBottomSheetFragment.show(activity)
    }

    override fun openHowStreakWorks() {
        HowStreakWorksBottomSheetFragment.show(activity)
    }

    override fun openMinings() {
        // Mining is delegated entirely to the activity, both from onboarding and from the dialog.
        activity.openMinings()

    }
}
