/*
 * Shows the where-to-win-cash screen in the activity's compose view. Both of its actions hide that
 * view before moving on.
 */
package com.galvibex.android.app.ui.activity

import android.view.View
import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.common.WhereToWinCashScreen
import com.galvibex.android.app.ui.bottom_sheet.HowToWinCashBottomSheetFragment

/**
 * Composable content bound to the activity; hasInGameRewards goes straight to
 * WhereToWinCashScreen as showChest.
 */
class WhereToWinCashContent(private val activity: HomeActivity, private val hasInGameRewards: Boolean) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        WhereToWinCashScreen(
            onPlayClick = { openNewGameScreen(activity) },
            onFeatureClick = { showHowToWinCash(activity) },
            showChest = hasInGameRewards)

    }

    private fun openNewGameScreen(activity: HomeActivity) {
        activity.whereToWinCashComposeView.visibility = View.GONE
        // The order is: hide the screen, call onLevelClaimed with nulls, then open NewGameActivity
        // with no game and the activity's gameplayResultLauncher.
        activity.onLevelClaimed(null, null)
        NewGameActivity.navigateTo(activity, null, activity.gameplayResultLauncher)
    }

    private fun showHowToWinCash(activity: HomeActivity) {
        activity.whereToWinCashComposeView.visibility = View.GONE
        // The screen is not made visible again here once the sheet closes.
        HowToWinCashBottomSheetFragment.show(activity)
    }

}
