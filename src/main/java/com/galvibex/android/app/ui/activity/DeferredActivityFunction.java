/*
 * Deferred call that, when invoked, runs one of five activity helpers chosen by an integer action
 * and returns that helper's result.
 */
package com.galvibex.android.app.ui.activity;

import com.galvibex.android.app.ui.activity.base.NetworkActivity;

import kotlin.jvm.functions.Function0;

public final class DeferredActivityFunction implements Function0 {

	public DeferredActivityFunction(NetworkActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	public final int action;
	public final NetworkActivity activity;

	@Override
	public final Object invoke() {
		// Actions 0 to 3 cast the stored activity to HomeActivity. Every other value, including
		// negatives, casts it to SplashActivity for the prize-games helper, so the activity passed
		// in must match the code or invoke throws a ClassCastException.
		switch (this.action) {
			case 0:
				return HomeActivity$openWhereToWinCashScreen$1$1.openNewGameScreen((HomeActivity) this.activity);
			case 1:
				return HomeActivity$openWhereToWinCashScreen$1$1.showHowToWinCash((HomeActivity) this.activity);
			case 2:
				return HomeActivity$showChangeGameScreen$2.loadTrendingGames((HomeActivity) this.activity);
			case 3:
				return HomeActivity$showChangeGameScreen$2.hideOverlay((HomeActivity) this.activity);
		}
		return SplashActivity$setPrizesSplashScreen$1.showPrizeGames((SplashActivity) this.activity);
	}
}
