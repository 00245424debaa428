/*
 * Renders a SignPostDialog fixed to the LEADERBOARD type, passing only the activity's draw and
 * leaderboard flows and leaving every other parameter at its default.
 */
package com.galvibex.android.app.ui.activity

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.signpost.SignPostDialog

class TestSignPostContent(private val activity: HomeActivity) {
    @Composable
    fun Content() {
        SignPostDialog(
            type = HomeActivity.SignPostType.LEADERBOARD,
            drawFlow = activity.draw,
            leaderboardFlow = activity.leaderboard,
        )
    }

}
