/*
 * Click listener for LockedTournamentDialogFragment whose two variants behave the same: each
 * closes the dialog with dismissAllowingStateLoss, so either value can be attached to any button
 * that only needs to close the dialog.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

public final class LockedTournamentClickListener implements View.OnClickListener {
    public final int variant;
    public final LockedTournamentDialogFragment fragment;

    public LockedTournamentClickListener(LockedTournamentDialogFragment lockedTournamentDialogFragment, int i) {
        this.variant = i;
        this.fragment = lockedTournamentDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LockedTournamentDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                String str = LockedTournamentDialogFragment.Companion.getTAG();
                // Allowing state loss means a click after onSaveInstanceState closes the dialog
                // instead of throwing.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                String str = LockedTournamentDialogFragment.Companion.getTAG();
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
