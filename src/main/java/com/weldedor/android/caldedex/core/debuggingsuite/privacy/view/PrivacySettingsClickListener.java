/*
 * Routes clicks on the privacy settings screen to one of three static PrivacySettingsActivity
 * handlers, passing along the stored activity and the clicked view.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.privacy.view;

import android.view.View;

/**
 * Kind 0 opens the CMP's vendors, and kind 1 handles reset.
 */
public final class PrivacySettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final PrivacySettingsActivity activity;

    public PrivacySettingsClickListener(PrivacySettingsActivity privacySettingsActivity, int i) {
        this.kind = i;
        this.activity = privacySettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 or 1 lands on onSaveClicked, so kind 2 and every unlisted value
        // share that path.
        switch (this.kind) {
            case 0:
                PrivacySettingsActivity.onVendorsClicked(this.activity, view);
                break;
            case 1:
                PrivacySettingsActivity.onResetClicked(this.activity, view);
                break;
            default:
                PrivacySettingsActivity.onSaveClicked(this.activity, view);
                break;
        }
    }
}
