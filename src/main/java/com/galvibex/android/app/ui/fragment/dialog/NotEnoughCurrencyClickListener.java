/*
 * Click listener for NotEnoughCurrencyDialogFragment in which both variants only close the dialog
 * with dismissAllowingStateLoss. The variant number lets one class serve more than one button, and
 * the clicked View is not read.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

public final class NotEnoughCurrencyClickListener implements View.OnClickListener {
    public final int variant;
    public final NotEnoughCurrencyDialogFragment fragment;

    public NotEnoughCurrencyClickListener(NotEnoughCurrencyDialogFragment notEnoughCurrencyDialogFragment, int i) {
        this.variant = i;
        this.fragment = notEnoughCurrencyDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotEnoughCurrencyDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                NotEnoughCurrencyDialogFragment.Companion companion = NotEnoughCurrencyDialogFragment.Companion;
                // Closing tolerates state that is already saved, so a late click does not throw
                // IllegalStateException.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                NotEnoughCurrencyDialogFragment.Companion companion = NotEnoughCurrencyDialogFragment.Companion;
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
