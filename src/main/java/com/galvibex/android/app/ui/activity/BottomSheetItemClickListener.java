/*
 * Item listener for a bottom-sheet list on SplashActivity that opens a legal page in a custom tab
 * and then closes the sheet.
 */
package com.galvibex.android.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galvibex.android.app.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetItemClickListener implements AdapterView.OnItemClickListener {

	public BottomSheetItemClickListener(SplashActivity activity, BottomSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final SplashActivity activity;
	public final BottomSheetDialog dialog;

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
		SplashActivity.Companion companion = SplashActivity.Companion;
		// Position 0 opens the terms of service and position 1 the privacy policy. Any other
		// position opens nothing, but the sheet is still dismissed below.
		if (position != 0) {
			if (position == 1) {
				Utility.openCustomTab(activity, "https://prizes.app.example/privacy-policy?plain=true");
			}
		} else {
			Utility.openCustomTab(activity, "https://prizes.app.example/terms-of-service?plain=true");
		}
		dialog.dismiss();
	}
}
