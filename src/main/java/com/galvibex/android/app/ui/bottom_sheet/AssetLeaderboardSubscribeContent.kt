package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import com.galvibex.android.app.compose.view.assetLeaderboard.AssetLeaderboardList

/**
 * This reads fragment.assetLeaderboard and fragment.viewModel, so it must only run after
 * onViewCreated has passed its initialization check. The sheet sets it again with the same fragment
 * after each load, so it is never skipped: it reads the rankings anew.
 */
@Composable
@NonSkippableComposable
fun AssetLeaderboardSubscribeContent(
    fragment: AssetLeaderboardBottomSheetFragment
) {
    AssetLeaderboardList(
        fragment.assetLeaderboard, fragment.viewModel.rankings,
        {
            // Tapping the list opens the ranking sheet on top of this one, which stays open.
            AssetLeaderboardRankingBottomSheetFragment.show(
                fragment.requireActivity(),
                fragment.assetLeaderboard
            )
        }
    )
}
