/*
 * Holds the regular shop row's views in two groups: seventeen passed in by the concrete subclass's
 * constructor call, and twelve that the constructor finds by id under the root. No inflate method
 * exists here, so rows come from a subclass. The binding writes no content, and mItemView is
 * bindable but unassigned in this class.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for a regular shop item row. The constructor takes the row's indexed views; the views the
 * row's view type fills in besides them (badges, timer, converted price) are found under the root.
 */
public abstract class LayoutItemInShopRowBinding extends ViewDataBinding {

    @Bindable
    public View mItemView;

    @NonNull public final ImageView backgroundView;
    @NonNull public final CardView card;
    @NonNull public final ImageView currencyIcon;
    @NonNull public final TextView currencyText;
    @NonNull public final TextView discount;
    @NonNull public final ImageView fullPriceCurrencyIcon;
    /**
     * A RelativeLayout here, while the big row's field of the same name is a LinearLayout, so code
     * shared between the two rows cannot use one type for both.
     */
    @NonNull public final RelativeLayout fullPriceLayout;
    @NonNull public final TextView fullPriceText;
    @NonNull public final ImageView image;
    @NonNull public final TextView multipliedTag;
    @NonNull public final TextView newOfferTag;
    @NonNull public final TextView popularTag;
    @NonNull public final ImageView priceCurrencyIcon;
    /**
     * A FrameLayout here, where the big row declares timeToEndLayout as a LinearLayout.
     */
    @NonNull public final FrameLayout timeToEndLayout;
    @NonNull public final TextView timeToEnd;
    @NonNull public final FrameLayout priceLayout;
    @NonNull public final TextView title;

    /**
     * Fields from here on are filled by lookup under the root, not from constructor arguments.
     */
    @NonNull public final FrameLayout itemContainer;
    @NonNull public final TextView titleBig;
    @NonNull public final ImageView gradientBackground;
    @NonNull public final ImageView typeIcon;
    @NonNull public final TextView discountBadge;
    @NonNull public final TextView discountText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView convertedPriceText;
    @NonNull public final TextView newBadge;
    @NonNull public final TextView popularBadge;
    @NonNull public final FrameLayout timerLayout;
    @NonNull public final TextView timerText;

    /**
     * Seventeen positional views with repeated types. The subclass must pass them in this exact
     * order, since swapping two TextView or ImageView arguments compiles but binds the wrong view.
     */
    public LayoutItemInShopRowBinding(DataBindingComponent _bindingComponent, View _root, ImageView backgroundView,
            CardView card, ImageView currencyIcon, TextView currencyText, TextView discount,
            ImageView fullPriceCurrencyIcon, RelativeLayout fullPriceLayout, TextView fullPriceText, ImageView image,
            TextView multipliedTag, TextView newOfferTag, TextView popularTag, ImageView priceCurrencyIcon,
            FrameLayout timeToEndLayout, TextView timeToEnd, FrameLayout priceLayout, TextView title) {
        // Zero local fields: the row registers no Observable listeners.
        super((Object) _bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.card = card;
        this.currencyIcon = currencyIcon;
        this.currencyText = currencyText;
        this.discount = discount;
        this.fullPriceCurrencyIcon = fullPriceCurrencyIcon;
        this.fullPriceLayout = fullPriceLayout;
        this.fullPriceText = fullPriceText;
        this.image = image;
        this.multipliedTag = multipliedTag;
        this.newOfferTag = newOfferTag;
        this.popularTag = popularTag;
        this.priceCurrencyIcon = priceCurrencyIcon;
        this.timeToEndLayout = timeToEndLayout;
        this.timeToEnd = timeToEnd;
        this.priceLayout = priceLayout;
        this.title = title;
        // Each lookup runs once. findViewById returns null for an id the inflated layout lacks,
        // and views added under the root later are not picked up.
        this.itemContainer = _root.findViewById(R.id.itemContainer);
        this.titleBig = _root.findViewById(R.id.titleBig);
        this.gradientBackground = _root.findViewById(R.id.gradientBackground);
        this.typeIcon = _root.findViewById(R.id.typeIcon);
        this.discountBadge = _root.findViewById(R.id.discountBadge);
        this.discountText = _root.findViewById(R.id.discountText);
        this.priceText = _root.findViewById(R.id.priceText);
        // convertedPriceText is looked up separately from priceText; each field holds only the
        // view with its own id.
        this.convertedPriceText = _root.findViewById(R.id.convertedPriceText);
        this.newBadge = _root.findViewById(R.id.newBadge);
        this.popularBadge = _root.findViewById(R.id.popularBadge);
        this.timerLayout = _root.findViewById(R.id.timerLayout);
        this.timerText = _root.findViewById(R.id.timerText);
    }
}
