/*
 * Handles the two buttons of BuyItemFromShopDialogFragment. Variant 0 only dismisses the dialog;
 * any other value reports the dialog's item to its callback and then dismisses.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import android.view.View;

public final class BuyItemClickListener implements View.OnClickListener {
    public final int variant;
    public final BuyItemFromShopDialogFragment fragment;

    public BuyItemClickListener(BuyItemFromShopDialogFragment buyItemFromShopDialogFragment, int i) {
        this.variant = i;
        this.fragment = buyItemFromShopDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        BuyItemFromShopDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                BuyItemFromShopDialogFragment.Companion companion = BuyItemFromShopDialogFragment.Companion;
                fragment.dismissAllowingStateLoss();
                return;
            default:
                boolean isBought = fragment.isBought;
                BuyItemFromShopDialogFragment.Callback callback = fragment.callback;
                // isBought picks the callback method: buyItemConfirmed for an item not yet owned,
                // boughtItemConfirmed for one already bought. With no callback nothing is
                // reported, but the dialog still closes.
                if (!isBought) {
                    if (callback != null) {
                        callback.buyItemConfirmed(fragment.getItem());
                    }
                } else if (callback != null) {
                    callback.boughtItemConfirmed(fragment.getItem());
                }
                // dismissAllowingStateLoss avoids an exception when the click lands after the
                // fragment's state has been saved.
                fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
