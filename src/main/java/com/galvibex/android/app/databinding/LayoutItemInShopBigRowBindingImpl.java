/*
 * Binds the big shop-row layout to its nineteen views, which the constructor hands to the parent
 * class in the given order. It accepts two variables by numeric id, a ShopItem and an item view,
 * and keeps a dirty-flag bitmask: invalidateAll sets bit 0x4 and schedules a rebind,
 * hasPendingBindings reports a non-zero mask, and executeBindings resets the mask to zero without
 * updating any view.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.model.ShopItem;

public class LayoutItemInShopBigRowBindingImpl extends LayoutItemInShopBigRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bitmask guarded by the instance lock; 0 means idle.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.promoCardPicture, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.timeToEndLayout, 5);
        sViewsWithIds.put(R.id.timeToEnd, 6);
        sViewsWithIds.put(R.id.currencyLayout, 7);
        sViewsWithIds.put(R.id.currencyIcon, 8);
        sViewsWithIds.put(R.id.currencyText, 9);
        sViewsWithIds.put(R.id.fullPriceLayout, 10);
        sViewsWithIds.put(R.id.fullPrice, 11);
        sViewsWithIds.put(R.id.fullPriceCurrencyIcon, 12);
        sViewsWithIds.put(R.id.fullPriceText, 13);
        sViewsWithIds.put(R.id.priceLayout, 14);
        sViewsWithIds.put(R.id.priceCurrencyIcon, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.discount, 17);
        sViewsWithIds.put(R.id.newOfferTag, 18);
        sViewsWithIds.put(R.id.popularTag, 19);
        sViewsWithIds.put(R.id.multipliedTag, 20);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this reset hasPendingBindings returns false; for example a mask of 0x4 becomes
            // 0.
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
                // Replaces the whole mask with 0x4, so earlier bits are dropped; requestRebind
                // below runs after the lock is released.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 must carry a ShopItem or null; any other type throws ClassCastException, and
        // success returns true.
        if (4 == variableId) {
            ShopItem shopItem = (ShopItem) variable;
            return true;
        }
        if (6 == variableId) {
            // Id 6 stores the value in the inherited mItemView field; a non-View value throws
            // ClassCastException.
            mItemView = (View) variable;
            return true;
        }
        // Ids other than 4 and 6 are reported as not handled.
        return false;
    }

    public LayoutItemInShopBigRowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            LinearLayout layout, TextView view2, TextView view3, ImageView view4, RelativeLayout layout1,
            TextView view5, ImageView view6, TextView view7, TextView view8, TextView view9, TextView view10,
            ImageView view11, LinearLayout layout2, ImageView view12, CardView view13, TextView view14,
            FrameLayout layout3) {
        super(bindingComponent, root, view1, layout, view2, view3, view4, layout1, view5, view6, view7, view8, view9,
                view10, view11, layout2, view12, view13, view14, layout3);
    }
}
