/*
 * Button handler for HighAmountWithdrawalDialogFragment. Variant 0 tells the callback to continue
 * the withdrawal and then closes the dialog; any other value only closes it.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

public final class HighAmountWithdrawalClickListener implements View.OnClickListener {
    public final int variant;
    public final HighAmountWithdrawalDialogFragment fragment;

    public HighAmountWithdrawalClickListener(HighAmountWithdrawalDialogFragment highAmountWithdrawalDialogFragment, int i) {
        this.variant = i;
        this.fragment = highAmountWithdrawalDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HighAmountWithdrawalDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // The callback is read at click time; when it is null the withdrawal is not
                // continued, but the dialog still closes.
                HighAmountWithdrawalDialogFragment.Callback callback = fragment.callback;
                if (callback != null) {
                    callback.continueWithdraw();
                }
                // Dismissal runs only after continueWithdraw has returned.
                fragment.dismissAllowingStateLoss();
                return;
            default:
                HighAmountWithdrawalDialogFragment.Companion companion = HighAmountWithdrawalDialogFragment.Companion;
                fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
