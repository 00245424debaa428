/*
 * Exposes seven views of the progression layout, two frame layouts and five image views, as final
 * fields set once in the constructor. inflate builds the layout through
 * ViewDataBinding.inflateInternal with no DataBindingComponent and returns the result typed as
 * this class.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProgressionBinding extends ViewDataBinding {

    /**
     * Zero local fields go to the base class, so it sets up no listener slots for observable data.
     */
    public static final int defaultIndex = 0;

    @NonNull
    public final android.widget.FrameLayout lock;
    @NonNull
    public final android.widget.ImageView questBackground;
    @NonNull
    public final android.widget.ImageView normalBackground;
    @NonNull
    public final android.widget.ImageView glow;
    @NonNull
    public final android.widget.FrameLayout questBackground2;
    @NonNull
    public final android.widget.ImageView questNumber;
    @NonNull
    public final android.widget.ImageView skull;

    public ViewProgressionBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root_,
            android.widget.FrameLayout lock,
            android.widget.ImageView questBackground,
            android.widget.ImageView normalBackground,
            android.widget.ImageView glow,
            android.widget.FrameLayout questBackground2,
            android.widget.ImageView questNumber,
            android.widget.ImageView skull) {
        super((Object) bindingComponent, root_, defaultIndex);
        this.lock = lock;
        this.questBackground = questBackground;
        this.normalBackground = normalBackground;
        this.glow = glow;
        this.questBackground2 = questBackground2;
        this.questNumber = questNumber;
        this.skull = skull;
    }

    @NonNull
    public static ViewProgressionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Null is passed explicitly as the component, so a default component registered with
        // DataBindingUtil is not applied to this inflation.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_progression, root, attachToRoot, null);
    }
}
