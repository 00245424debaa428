/*
 * Abstract base that holds the twelve views of the lives info dialog, which a subclass passes in
 * already resolved and which are stored once. inflate builds the layout through
 * ViewDataBinding.inflateInternal with no parent, so the caller attaches getRoot itself.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.common.TitleView;

/**
 * Data-binding base for the lives info dialog: the lives left or the unlimited period, the time to the next life and
 * the refill, shop and one-life buttons. It declares no bindable variables.
 */
public abstract class FragmentDialogLivesInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    /**
     * Typed as plain View, like tvUnlimited, tvUntil, llHealth and tvRegeneratesIn. These fields
     * offer only View methods such as visibility and click listeners; setting text on them needs a
     * cast.
     */
    @NonNull
    public final View btnRefill;
    @NonNull
    public final ButtonView btnGoToShop;
    @NonNull
    public final ButtonView btnGetOneLife;
    @NonNull
    public final View tvUnlimited;
    @NonNull
    public final View tvUntil;
    /**
     * One of three TextView fields, with tvUnlimitedUntil and tvTime, whose text can be set
     * without a cast.
     */
    @NonNull
    public final TextView tvLivesInfo;
    @NonNull
    public final View llHealth;
    @NonNull
    public final View tvRegeneratesIn;
    @NonNull
    public final TextView tvUnlimitedUntil;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TitleView dvHeaderTitle;

    /**
     * Twelve views in fixed positional order. Several neighbouring parameters share the View type,
     * so a swapped pair compiles and binds the wrong view.
     */
    public FragmentDialogLivesInfoBinding(DataBindingComponent bindingComponent, View root, ImageView closeBtn,
            View btnRefill, ButtonView btnGoToShop, ButtonView btnGetOneLife, View tvUnlimited, View tvUntil,
            TextView tvLivesInfo, View llHealth, View tvRegeneratesIn, TextView tvUnlimitedUntil, TextView tvTime,
            TitleView dvHeaderTitle) {
        // Zero observed local fields, so no field callbacks are registered for this layout.
        super((Object) bindingComponent, root, 0);
        this.closeBtn = closeBtn;
        this.btnRefill = btnRefill;
        this.btnGoToShop = btnGoToShop;
        this.btnGetOneLife = btnGetOneLife;
        this.tvUnlimited = tvUnlimited;
        this.tvUntil = tvUntil;
        this.tvLivesInfo = tvLivesInfo;
        this.llHealth = llHealth;
        this.tvRegeneratesIn = tvRegeneratesIn;
        this.tvUnlimitedUntil = tvUnlimitedUntil;
        this.tvTime = tvTime;
        this.dvHeaderTitle = dvHeaderTitle;
    }

    @NonNull
    public static FragmentDialogLivesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_lives_info, null, false, null);
    }
}
