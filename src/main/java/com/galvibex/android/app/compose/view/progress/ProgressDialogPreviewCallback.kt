/*
 * Overrides each ProgressDialogCallback method it declares with an empty body, so a ProgressDialog
 * given this instance lays out and accepts taps without doing anything; being private, it can only
 * be used inside this file.
 */
package com.galvibex.android.app.compose.view.progress

import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard

private class ProgressDialogPreviewCallback : ProgressDialogCallback {
    override fun openDailyCheckin() {}

    override fun openPiggyBank() {}

    override fun openMinings() {}

    override fun openWof() {}

    override fun openHowStreakWorks() {}

    override fun openReferral() {}

    override fun openLotto() {}

    override fun openRaffles() {}

    override fun onContinueClicked() {}

    override fun openDraw(draw: Draw) {}

    override fun openLeaderboard(leaderboard: AssetLeaderboard) {}

    override fun openLeaderboards() {}

    override fun openWithdrawal() {}
}
