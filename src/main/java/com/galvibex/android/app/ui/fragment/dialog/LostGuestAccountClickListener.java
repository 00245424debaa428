/*
 * Button handler for LostGuestAccountProgressDialogFragment. Variant 0 closes the dialog; any
 * other value first asks the callback to continue loading the profile and then closes it.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

public final class LostGuestAccountClickListener implements View.OnClickListener {
    public final int variant;
    public final LostGuestAccountProgressDialogFragment fragment;

    public LostGuestAccountClickListener(LostGuestAccountProgressDialogFragment lostGuestAccountProgressDialogFragment, int i) {
        this.variant = i;
        this.fragment = lostGuestAccountProgressDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LostGuestAccountProgressDialogFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                String str = LostGuestAccountProgressDialogFragment.Companion.getTAG();
                fragment.dismissAllowingStateLoss();
                return;
            default:
                // getCallback() may return null; the profile load is then skipped, but the dialog
                // is still dismissed.
                LostGuestAccountProgressDialogFragment.Callback callback = fragment.getCallback();
                if (callback != null) {
                    callback.continueLoadingProfile();
                }
                fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
