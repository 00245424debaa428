/*
 * Binds the shop-row layout to its eighteen views, which the constructor hands to the parent class
 * in order. Variable id 4 takes a ShopItem and id 6 an item view. Pending work lives in a dirty
 * bitmask that invalidateAll sets to 0x4 before scheduling a rebind, that hasPendingBindings
 * reads, and that executeBindings clears without updating any view.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.model.ShopItem;

public class LayoutItemInShopRowBindingImpl extends LayoutItemInShopRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero when idle; read and written only under this instance's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.backgroundView, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.timeToEndLayout, 5);
        sViewsWithIds.put(R.id.timeToEnd, 6);
        sViewsWithIds.put(R.id.currencyIcon, 7);
        sViewsWithIds.put(R.id.currencyText, 8);
        sViewsWithIds.put(R.id.fullPriceLayout, 9);
        sViewsWithIds.put(R.id.fullPrice, 10);
        sViewsWithIds.put(R.id.fullPriceCurrencyIcon, 11);
        sViewsWithIds.put(R.id.fullPriceText, 12);
        sViewsWithIds.put(R.id.priceCurrencyIcon, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.discount, 15);
        sViewsWithIds.put(R.id.newOfferTag, 16);
        sViewsWithIds.put(R.id.popularTag, 17);
        sViewsWithIds.put(R.id.multipliedTag, 18);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // For example a mask of 0x4 left by invalidateAll becomes 0 here, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, discarding any other bits; requestRebind is called once
                // the lock is released.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (4 == variableId) {
            // Id 4 accepts a ShopItem or null and returns true; another type throws
            // ClassCastException.
            ShopItem shopItem = (ShopItem) variable;
            return true;
        }
        if (6 == variableId) {
            // Id 6 sets the inherited mItemView field; any id other than 4 or 6 returns false.
            mItemView = (View) variable;
            return true;
        }
        return false;
    }

    public LayoutItemInShopRowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            CardView view2, ImageView view3, TextView view4, TextView view5, ImageView view6, RelativeLayout layout,
            TextView view7, ImageView view8, TextView view9, TextView view10, TextView view11, ImageView view12,
            FrameLayout layout1, TextView view13, FrameLayout layout2, TextView view14) {
        super(bindingComponent, root, view1, view2, view3, view4, view5, view6, layout, view7, view8, view9, view10,
                view11, view12, layout1, view13, layout2, view14);
    }
}
