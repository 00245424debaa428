/*
 * Listens for system UI visibility changes on HomeActivity and schedules a delayed action on the
 * main thread when a flag is cleared.
 */
package com.galvibex.android.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

	public SystemUiVisibilityListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	public final HomeActivity homeActivity;

	@Override
	public final void onSystemUiVisibilityChange(int visibility) {
		HomeActivity.Companion companion = HomeActivity.companion;
		// Navigation bar became visible again: schedule hiding it after a delay
		if ((visibility & 4) == 0) {
			new Handler(Looper.getMainLooper()).postDelayed(new HomeActivityRunnable(this.homeActivity, 3), 3000L);
		}
	}
}
