/*
 * Wraps NoAssetLeaderboard in an invokable object, so callers render it by calling
 * AssetLeaderboardListNoAssetContent() with no arguments.
 */
package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.assetLeaderboard.NoAssetLeaderboard

object AssetLeaderboardListNoAssetContent {
    @Composable
    operator fun invoke() {
        NoAssetLeaderboard()
    }
}
