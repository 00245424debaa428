/*
 * Provides the concrete binding for the promo event card. Its constructor takes the card's views
 * already located and hands them to the base class in parameter order. They include many image
 * views, a PromoBadgeView, a TextViewWithImage title, text views and two card views. The static
 * table assigns nineteen child ids slots 1 to 19. Binding state is one dirty long under the
 * instance lock, zero after construction, and no view values are set when bindings execute.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewPromoEventBindingImpl extends ViewPromoEventBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.cardView, 1);
        viewIdsHelper.put(R.id.backgroundView, 2);
        viewIdsHelper.put(R.id.glow, 3);
        viewIdsHelper.put(R.id.wofImageView, 4);
        viewIdsHelper.put(R.id.weeklyDrawImageView, 5);
        viewIdsHelper.put(R.id.referralImageView, 6);
        viewIdsHelper.put(R.id.prizesWeekImageView, 7);
        viewIdsHelper.put(R.id.luckyGameImageView, 8);
        viewIdsHelper.put(R.id.lottoImageView, 9);
        viewIdsHelper.put(R.id.leaderboardImageView, 10);
        viewIdsHelper.put(R.id.customImageView, 11);
        viewIdsHelper.put(R.id.customImageViewForeground, 12);
        viewIdsHelper.put(R.id.promoBadgeView, 13);
        viewIdsHelper.put(R.id.title, 14);
        viewIdsHelper.put(R.id.text, 15);
        viewIdsHelper.put(R.id.timeToEnd, 16);
        viewIdsHelper.put(R.id.button, 17);
        viewIdsHelper.put(R.id.placeholder, 18);
        viewIdsHelper.put(R.id.buttonText, 19);
        sViewsWithIds = viewIdsHelper;
    }

    /**
     * Several parameters share a type, such as the ImageViews and the two CardViews. Swapping two
     * of them in the super call still compiles but puts each view into the other's field.
     */
    public ViewPromoEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View backgroundView, androidx.cardview.widget.CardView button, android.widget.TextView buttonText, androidx.cardview.widget.CardView cardView, android.widget.ImageView custom, android.widget.ImageView customImageViewForeground, android.widget.ImageView glow, android.widget.ImageView leaderboardImageView, android.widget.ImageView luckyGameImageView, android.widget.ImageView lottoImageView, android.widget.ImageView placeholder, com.galvibex.android.app.view.PromoBadgeView promoBadgeView, android.widget.ImageView prizesWeekImageView, android.widget.TextView referralImageView, android.widget.TextView text, com.galvibex.android.app.view.TextViewWithImage title, android.widget.ImageView weeklyDrawImageView, android.widget.ImageView wofImageView) {
        super(bindingComponent, root, backgroundView, button, buttonText, cardView, custom, customImageViewForeground, glow, leaderboardImageView, luckyGameImageView, lottoImageView, placeholder, promoBadgeView, prizesWeekImageView, referralImageView, text, title, weeklyDrawImageView, wofImageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so after the call exactly bit 0 is set whatever
                // the earlier value was.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero value counts as pending. For example, 0x1 after invalidateAll
                // returns true, and 0 after executeBindings returns false.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
