// Stand-in for the full-screen ad base of Pangle's SDK (com.pangle.global:pag-sdk): show opens a placeholder dialog over the activity.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public abstract class PAGFullscreenAd extends PAGAd {
    private boolean shown;

    protected PAGFullscreenAd(String placementId, String adString, double priceFloor) {
        super(placementId, adString, priceFloor);
    }

    protected abstract String title();

    protected abstract void onShowed();

    protected abstract void onClicked();

    protected abstract void onClosed();

    /** An ad shows once; a second show does nothing. */
    public void show(Activity activity) {
        if (shown || activity == null) return;
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText(title());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> onClicked());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> onClosed());
        dialog.show();
        onShowed();
    }
}
