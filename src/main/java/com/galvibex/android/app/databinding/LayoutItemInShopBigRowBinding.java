/*
 * Holds the big shop row's views in two groups: eighteen handed to the constructor by the concrete
 * subclass, and ten more the constructor finds by id under the root. It has no inflate method, so
 * instances come only from a subclass. It writes no content into any view, and mItemView is
 * declared bindable but nothing here assigns it.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for the big (promo) shop item row. The constructor takes the row's indexed views; the
 * views the row's view type fills in besides them (badges, timer, price bar) are found under the
 * root.
 */
public abstract class LayoutItemInShopBigRowBinding extends ViewDataBinding {

    @Bindable
    public View mItemView;

    @NonNull public final ImageView promoCardPicture;
    @NonNull public final LinearLayout timeToEndLayout;
    @NonNull public final TextView name;
    @NonNull public final TextView timeToEnd;
    @NonNull public final ImageView image;
    @NonNull public final RelativeLayout currencyLayout;
    @NonNull public final TextView currencyText;
    @NonNull public final ImageView currencyIcon;
    @NonNull public final TextView fullPrice;
    @NonNull public final TextView fullPriceText;
    @NonNull public final TextView price;
    @NonNull public final TextView discount;
    @NonNull public final ImageView fullPriceCurrencyIcon;
    @NonNull public final LinearLayout fullPriceLayout;
    @NonNull public final ImageView priceCurrencyIcon;
    /**
     * The row's CardView, passed in like the other indexed views rather than looked up.
     */
    @NonNull public final CardView rootLayout;
    @NonNull public final TextView newOfferTag;
    @NonNull public final FrameLayout priceLayout;

    /**
     * Fields from here down are filled by lookup under the root, not by constructor arguments.
     */
    @NonNull public final FrameLayout cardOverlay;
    @NonNull public final ImageView decorationImage;
    @NonNull public final TextView discountLabel;
    @NonNull public final TextView discountTimeLeft;
    @NonNull public final FrameLayout discountTimerLayout;
    @NonNull public final TextView newBadge;
    @NonNull public final TextView popularBadge;
    @NonNull public final TextView priceBar;
    @NonNull public final TextView title;
    @NonNull public final TextView titleBig;

    /**
     * Eighteen positional parameters, many of them TextView or ImageView. The subclass must pass
     * them in exactly this order, because a swap between two of the same type compiles yet binds
     * the wrong view.
     */
    public LayoutItemInShopBigRowBinding(DataBindingComponent _bindingComponent, View _root, ImageView promoCardPicture,
            LinearLayout timeToEndLayout, TextView name, TextView timeToEnd, ImageView image,
            RelativeLayout currencyLayout, TextView currencyText, ImageView currencyIcon, TextView fullPrice,
            TextView fullPriceText, TextView price, TextView discount, ImageView fullPriceCurrencyIcon,
            LinearLayout fullPriceLayout, ImageView priceCurrencyIcon, CardView rootLayout, TextView newOfferTag,
            FrameLayout priceLayout) {
        // Zero local fields: this row watches no Observable objects.
        super((Object) _bindingComponent, _root, 0);
        this.promoCardPicture = promoCardPicture;
        this.timeToEndLayout = timeToEndLayout;
        this.name = name;
        this.timeToEnd = timeToEnd;
        this.image = image;
        this.currencyLayout = currencyLayout;
        this.currencyText = currencyText;
        this.currencyIcon = currencyIcon;
        this.fullPrice = fullPrice;
        this.fullPriceText = fullPriceText;
        this.price = price;
        this.discount = discount;
        this.fullPriceCurrencyIcon = fullPriceCurrencyIcon;
        this.fullPriceLayout = fullPriceLayout;
        this.priceCurrencyIcon = priceCurrencyIcon;
        this.rootLayout = rootLayout;
        this.newOfferTag = newOfferTag;
        this.priceLayout = priceLayout;
        // Found by id after the indexed views are stored. findViewById returns null for any id the
        // inflated layout does not contain, and since the lookup runs only here, views added under
        // the root later are not seen.
        this.cardOverlay = _root.findViewById(R.id.cardOverlay);
        this.decorationImage = _root.findViewById(R.id.decorationImage);
        this.discountLabel = _root.findViewById(R.id.discountLabel);
        this.discountTimeLeft = _root.findViewById(R.id.discountTimeLeft);
        this.discountTimerLayout = _root.findViewById(R.id.discountTimerLayout);
        this.newBadge = _root.findViewById(R.id.newBadge);
        this.popularBadge = _root.findViewById(R.id.popularBadge);
        this.priceBar = _root.findViewById(R.id.priceBar);
        // title and titleBig are separate lookups from the name field passed in; each holds
        // whatever view carries its own id.
        this.title = _root.findViewById(R.id.title);
        this.titleBig = _root.findViewById(R.id.titleBig);
    }
}
