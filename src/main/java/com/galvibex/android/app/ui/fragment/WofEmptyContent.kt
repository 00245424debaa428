package com.galvibex.android.app.ui.fragment

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.lucky_game.NoLuckyGame

/** The Spin tab's content when there is no lucky game to show. */
@Composable
fun WofEmptyContent() {
    NoLuckyGame()
}
