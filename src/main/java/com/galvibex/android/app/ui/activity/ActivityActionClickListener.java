/*
 * Click listener that runs one of two activity actions, chosen by an integer code fixed at
 * construction.
 */
package com.galvibex.android.app.ui.activity;

import android.app.Activity;
import android.view.View;

import com.galvibex.android.app.ui.activity.base.BaseActivity;
import com.galvibex.android.app.utility.Utility;

public final class ActivityActionClickListener implements View.OnClickListener {

	public ActivityActionClickListener(BaseActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	public final int action;
	public final BaseActivity activity;

	@Override
	public final void onClick(View view) {
		Utility utility;
		// Action 0 expects an AccountBannedActivity and opens the support page in a custom tab.
		// Any other value expects an UnsupportedVersionActivity, opens the app's store listing and
		// then finishes that activity. Passing an activity of the other type fails with a
		// ClassCastException on click.
		switch (this.action) {
			case 0:
				AccountBannedActivity.Companion companion = AccountBannedActivity.Companion;
				Utility.openCustomTab((AccountBannedActivity) this.activity, "http://wiki.app.example/community/support");
				return;
			default:
				UnsupportedVersionActivity.Companion companion2 = UnsupportedVersionActivity.Companion;
				utility = Utility.INSTANCE;
				Activity activity = (UnsupportedVersionActivity) this.activity;
				utility.getClass();
				utility.openAppInStore(activity);
				activity.finish();
				return;
		}
	}
}
