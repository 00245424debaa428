/*
 * Click listener that asks a PlayPrizesDetailFragment to show its buy dialog for the one ShopItem
 * captured at construction, so each prize row needs its own instance.
 */
package com.galvibex.android.app.ui.fragment;

import android.view.View;

import com.galvibex.android.app.model.ShopItem;

public final class PrizeItemClickListener implements View.OnClickListener {
    public final PlayPrizesDetailFragment fragment;
    /**
     * Fixed for the life of the listener; the clicked View is never read.
     */
    public final ShopItem item;

    public PrizeItemClickListener(PlayPrizesDetailFragment playPrizesDetailFragment, ShopItem shopItem) {
        this.fragment = playPrizesDetailFragment;
        this.item = shopItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayPrizesDetailFragment.Companion companion = PlayPrizesDetailFragment.Companion;
        this.fragment.showBuyItemDialog(this.item);
    }
}
