/*
 * Renders AssetLeaderboardRankingList from the fragment's view model rankings. Because
 * fragment.viewModel is lateinit, invoking this before the fragment's onCreateView has run throws.
 */
package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.assetLeaderboard.AssetLeaderboardRankingList

class AssetLeaderboardRankingBottomSheetFragmentSubscribeContent(private val fragment: AssetLeaderboardRankingBottomSheetFragment) {
    @Composable
    operator fun invoke() {
        AssetLeaderboardRankingList(
            ranking = fragment.viewModel.rankings
        )
    }
}
