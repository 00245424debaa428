/*
 * Posted to scroll a ShopFragment to its pendingScroll target. Both variants run the same code and
 * read the field when the runnable runs, not at construction, so a value set after posting still
 * takes effect.
 */
package com.galvibex.android.app.ui.fragment;

public final class ShopScrollRunnable implements Runnable {
    public final int variant;
    public final ShopFragment fragment;

    public ShopScrollRunnable(ShopFragment shopFragment, int i) {
        this.variant = i;
        this.fragment = shopFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                ShopFragment shopFragment = this.fragment;
                ShopFragment.ScrollTo scrollTo = shopFragment.pendingScroll;
                // DEFAULT means there is no target, so nothing scrolls and the pending value is
                // left as it is.
                if (scrollTo != ShopFragment.ScrollTo.DEFAULT) {
                    shopFragment.scrollTo(scrollTo);
                    return;
                }
                return;
            }
            default: {
                ShopFragment shopFragment = this.fragment;
                ShopFragment.ScrollTo scrollTo = shopFragment.pendingScroll;
                if (scrollTo != ShopFragment.ScrollTo.DEFAULT) {
                    shopFragment.scrollTo(scrollTo);
                    return;
                }
                return;
            }
        }
    }
}
