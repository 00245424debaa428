/*
 * Receives every action the progress dialog can trigger: continuing, opening each feature screen,
 * and opening one specific draw or asset leaderboard supplied by the caller.
 */
package com.galvibex.android.app.compose.view.progress

import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard

interface ProgressDialogCallback {
    fun onContinueClicked()
    fun openDailyCheckin()
    fun openLotto()
    fun openWof()
    fun openPiggyBank()
    fun openRaffles()
    fun openDraw(draw: Draw)
    fun openReferral()
    fun openLeaderboard(leaderboard: AssetLeaderboard)
    fun openLeaderboards()
    fun openMinings()
    fun openHowStreakWorks()
    fun openWithdrawal()
}
