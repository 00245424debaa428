/*
 * Click listener for PremiumPassBoughtDialogFragment. Variant 0 closes the dialog; any other value
 * first shows the streak bottom sheet on the fragment's activity and then closes the dialog.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment;

public final class PremiumPassBoughtClickListener implements View.OnClickListener {
    public final int variant;
    public final PremiumPassBoughtDialogFragment fragment;

    public PremiumPassBoughtClickListener(PremiumPassBoughtDialogFragment premiumPassBoughtDialogFragment, int i) {
        this.variant = i;
        this.fragment = premiumPassBoughtDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumPassBoughtDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                PremiumPassBoughtDialogFragment.Companion companion = PremiumPassBoughtDialogFragment.Companion;
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                PremiumPassBoughtDialogFragment.Companion companion = PremiumPassBoughtDialogFragment.Companion;
                // The sheet is requested from the fragment's activity before the dialog is
                // dismissed. getActivity() returns null once the fragment is detached, and that
                // value is passed to show unchecked.
                StreakBottomSheetFragment.Companion.show(fragment.getActivity(), null);
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
