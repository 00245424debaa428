/*
 * Binds the splash activity's state flows to chooseFirstGame: on load it shows the content and
 * publishes the first five stored games, the button starts registration, and splash type D hides
 * the CTA.
 */
package com.galvibex.android.app.ui.activity

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.game.chooseFirstGame

@Composable
fun PrizesSplashScreen(
	activity: SplashActivity
) {
	chooseFirstGame(
		onLoad = {
			activity.mutableVisibleFlow.value = true
			activity.mutableGamesFlow.value = activity.takeGames(5)
		},
		onBtnClick = {
			activity.registration()
		},
		games = activity.gamesFlow,
		contentVisible = activity.visibleFlow,
		isCtaButtonVisible = activity.splashType != SplashActivity.SplashType.D
	)
}
