/*
 * Abstract binding for one row of the draws list, holding its eight child views as public final
 * fields for the row code to fill. Instances come from the static inflate methods, which call
 * DataBindingUtil.inflate with the row layout id and return the concrete binding created for that
 * layout.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * A row of the weekly draws list: cover image, prize pool with its currency, time left, the locked icon and the participating badge, the card and its action button.
 */
public abstract class LayoutDrawRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView currencyIcon;

    @NonNull
    public final TextView prizePool;

    @NonNull
    public final TextView timeLeft;

    @NonNull
    public final ImageView lockedIcon;

    @NonNull
    public final TextView participatingBadge;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView actionButton;

    public LayoutDrawRowBinding(DataBindingComponent _bindingComponent, View _root, ImageView image, ImageView currencyIcon, TextView prizePool, TextView timeLeft, ImageView lockedIcon, TextView participatingBadge, CardView card, ImageView actionButton) {
        // Zero observed local fields, so a field change never rebinds the row.
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
        this.currencyIcon = currencyIcon;
        this.prizePool = prizePool;
        this.timeLeft = timeLeft;
        this.lockedIcon = lockedIcon;
        this.participatingBadge = participatingBadge;
        this.card = card;
        this.actionButton = actionButton;
    }

    @NonNull
    public static LayoutDrawRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams, so rows placed in
        // a list parent should use the three-argument form and pass that parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_draw_row, null, false);
    }

    @NonNull
    public static LayoutDrawRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list parent with attachToRoot false gives the row proper layout parameters
        // and leaves adding it to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.layout_draw_row, root, attachToRoot);
    }
}
