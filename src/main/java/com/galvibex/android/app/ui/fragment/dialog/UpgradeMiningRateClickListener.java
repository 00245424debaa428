/*
 * Handles the buttons of UpgradeMiningRateDialogFragment by variant, and each branch ends with
 * dismissAllowingStateLoss. Variant 0 just closes, 1 shares the logged-in user's profile link, 2
 * opens the mining team bottom sheet for the dialog's mining data, and any other value hands that
 * mining data to the callback's upgrade. Each action runs before the dismissal call.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvibex.android.app.model.Profile;
import com.galvibex.android.app.ui.bottom_sheet.MiningTeamBottomSheetFragment;
import com.galvibex.android.app.utility.Utility;

public final class UpgradeMiningRateClickListener implements View.OnClickListener {
    public final int variant;
    public final UpgradeMiningRateDialogFragment fragment;

    public UpgradeMiningRateClickListener(UpgradeMiningRateDialogFragment upgradeMiningRateDialogFragment, int i) {
        this.variant = i;
        this.fragment = upgradeMiningRateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpgradeMiningRateDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                UpgradeMiningRateDialogFragment.Companion companion = UpgradeMiningRateDialogFragment.Companion;
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                UpgradeMiningRateDialogFragment.Companion companion = UpgradeMiningRateDialogFragment.Companion;
                Utility utility = Utility.INSTANCE;
                FragmentActivity activity = fragment.getActivity();
                Profile loggedInUser = Profile.Companion.getLoggedInUser();
                // With no logged-in user the share helper still runs and receives a null URL;
                // shareUrl itself may also be null.
                String str = loggedInUser != null ? loggedInUser.shareUrl : null;
                utility.shareGameeProfile(activity, str);
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                UpgradeMiningRateDialogFragment.Companion companion = UpgradeMiningRateDialogFragment.Companion;
                // getMining() is read at click time, so the sheet gets whatever mining value the
                // dialog holds at that moment.
                MiningTeamBottomSheetFragment.Companion.show(fragment.getActivity(), fragment.getMining());
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                UpgradeMiningRateDialogFragment.Callback callback = fragment.getCallback();
                // Without a callback no upgrade is requested, but the dialog is still dismissed.
                if (callback != null) {
                    callback.upgrade(fragment.getMining());
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
