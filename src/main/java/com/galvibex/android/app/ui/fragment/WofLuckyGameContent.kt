/*
 * Renders LuckyGameContent for one game, passing its free assets, the view model's streak and
 * check-in day count, and the host activity if it is a HomeActivity, otherwise null.
 */
package com.galvibex.android.app.ui.fragment

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.lucky_game.LuckyGameContent
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.ui.activity.HomeActivity

class WofLuckyGameContent(
    private val game: LuckyGame,
    private val fragment: WofFragment
) {

    @Composable
    fun Content() {
        LuckyGameContent(
            game,
            game.getFreeAssets(),
            fragment.viewModel.streak,
            fragment.viewModel.checkinDayCount,
            fragment.activity as? HomeActivity
        )
    }
}
