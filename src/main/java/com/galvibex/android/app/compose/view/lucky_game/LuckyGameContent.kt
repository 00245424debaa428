package com.galvibex.android.app.compose.view.lucky_game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline2
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.ui.activity.HomeActivity

/**
 * The Spin tab's panel above the wheel: the game's name, its prize pool (for a game with a limited
 * pool), the free spins the user holds (when any) and the daily check-in streak.
 */
@Composable
fun LuckyGameContent(luckyGame: LuckyGame, freeAssets: VirtualToken?, streak: Int, checkinDayCount: Int, activity: HomeActivity?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = luckyGame.name, color = colorResource(id = R.color.body_text_3), style = TextHeadline2)
        if (luckyGame.limitedVirtualToken != null) {
            LuckyGamePrizePool(luckyGame)
        }
        if (freeAssets != null && !freeAssets.isFree()) {
            Text(text = freeAssets.getValue(), color = colorResource(id = R.color.body_text_3), style = TextHeadline2)
        }
        LuckyGameDailyStreak(streak, checkinDayCount, activity)
    }
}
