/*
 * Button handler for NotEnoughGemsDialogFragment. Variant 0 closes the dialog; any other value
 * asks the callback to buy more gems and then closes it.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

public final class NotEnoughGemsClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is created. Only 0 is special; every other value takes the buy
     * path.
     */
    public final int variant;
    public final NotEnoughGemsDialogFragment fragment;

    public NotEnoughGemsClickListener(NotEnoughGemsDialogFragment notEnoughGemsDialogFragment, int i) {
        this.variant = i;
        this.fragment = notEnoughGemsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotEnoughGemsDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                NotEnoughGemsDialogFragment.Companion companion = NotEnoughGemsDialogFragment.Companion;
                fragment.dismissAllowingStateLoss();
                return;
            default:
                // With no callback the purchase request is dropped; the dialog is dismissed either
                // way, after buyMoreGems returns.
                NotEnoughGemsDialogFragment.Callback callback = fragment.getCallback();
                if (callback != null) {
                    callback.buyMoreGems();
                }
                fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
