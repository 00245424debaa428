/*
 * Holds the sixteen views of the new-missions game dialog, which the concrete subclass passes in a
 * fixed order. It inflates R.layout.layout_get_new_missions_game_dialog through
 * ViewDataBinding.inflateInternal with no DataBindingComponent. The views include three numbered
 * image and check views, an unlock control built from a CardView with its text, price and icon, a
 * progress bar, a frame and the user's balance bar. The binding sets none of their content.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for the new-missions game dialog: the finished quests with their checks, the unlock button with its price, the closing progress and the balance bar.
 */
public abstract class LayoutGetNewMissionsGameDialogBinding extends ViewDataBinding {

    /**
     * check1 to check3 share numbering with image1 to image3, but nothing in the binding ties each
     * pair together.
     */
    @NonNull
    public final android.widget.ImageView check1;

    @NonNull
    public final android.widget.ImageView check2;

    @NonNull
    public final android.widget.ImageView check3;

    /**
     * A CardView used as the button; any click listener has to be set on it by callers.
     */
    @NonNull
    public final androidx.cardview.widget.CardView unlockBtn;

    @NonNull
    public final android.widget.TextView unlockText;

    @NonNull
    public final android.widget.ImageView priceIcon;

    @NonNull
    public final com.galvibex.android.app.view.BezelImageView image1;

    @NonNull
    public final com.galvibex.android.app.view.BezelImageView image2;

    @NonNull
    public final com.galvibex.android.app.view.BezelImageView image3;

    @NonNull
    public final android.widget.TextView newMissions;

    /**
     * Distinct from containerProgress, a FrameLayout; the binding does not relate the two.
     */
    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final com.galvibex.android.app.view.TextViewWithImage description;

    @NonNull
    public final android.widget.FrameLayout containerProgress;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar userBalance;

    /**
     * Four ImageView, four TextView and three BezelImageView parameters repeat a type. A swap
     * between two of the same type still compiles but binds the wrong view, so the argument order
     * must match this list exactly.
     */
    public LayoutGetNewMissionsGameDialogBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.ImageView check1,
            android.widget.ImageView check2,
            android.widget.ImageView check3,
            androidx.cardview.widget.CardView unlockBtn,
            android.widget.TextView unlockText,
            android.widget.ImageView priceIcon,
            com.galvibex.android.app.view.BezelImageView image1,
            com.galvibex.android.app.view.BezelImageView image2,
            com.galvibex.android.app.view.BezelImageView image3,
            android.widget.TextView newMissions,
            android.widget.ProgressBar progress,
            android.widget.TextView title,
            com.galvibex.android.app.view.TextViewWithImage description,
            android.widget.FrameLayout containerProgress,
            android.widget.TextView priceText,
            com.galvibex.android.app.view.UserBalanceActionBar userBalance) {
        // Zero local fields: the dialog observes no Observable objects.
        super((Object) _bindingComponent, _root, 0);
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.unlockBtn = unlockBtn;
        this.unlockText = unlockText;
        this.priceIcon = priceIcon;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.newMissions = newMissions;
        this.progress = progress;
        this.title = title;
        this.description = description;
        this.containerProgress = containerProgress;
        this.priceText = priceText;
        this.userBalance = userBalance;
    }

    @NonNull
    public static LayoutGetNewMissionsGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, which returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGetNewMissionsGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_get_new_missions_game_dialog, root, attachToRoot, null);
    }
}
