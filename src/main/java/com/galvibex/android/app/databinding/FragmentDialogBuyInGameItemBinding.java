package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.common.TitleView;

/**
 * Data-binding base for the dialog that buys a game's item with gems: the item's name and image, the gem balance and
 * the purchase and close buttons. It declares no bindable variables.
 */
public abstract class FragmentDialogBuyInGameItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final ButtonView purchaseBtn;
    @NonNull
    public final TitleView itemName;
    @NonNull
    public final TextView gems;
    @NonNull
    public final BezelImageView image;

    public FragmentDialogBuyInGameItemBinding(DataBindingComponent bindingComponent, View root, ImageView closeBtn,
            ButtonView purchaseBtn, TitleView itemName, TextView gems, BezelImageView image) {
        super((Object) bindingComponent, root, 0);
        this.closeBtn = closeBtn;
        this.purchaseBtn = purchaseBtn;
        this.itemName = itemName;
        this.gems = gems;
        this.image = image;
    }

    @NonNull
    public static FragmentDialogBuyInGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_buy_in_game_item, null, false, null);
    }
}
