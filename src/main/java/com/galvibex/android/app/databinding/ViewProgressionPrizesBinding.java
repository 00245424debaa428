/*
 * Exposes the views of one prize node to callers and the data-binding runtime. inflate passes the
 * layout id to inflateInternal without a binding component, and the runtime builds the concrete
 * subclass, filling these fields in constructor order. No fields are observed, so callers set
 * images and text directly.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one mini-mission node of the prizes path: the game image, its backgrounds, the
 * lock and the reward label, in this constructor's argument order.
 */
public abstract class ViewProgressionPrizesBinding extends ViewDataBinding {
    /**
     * gameImage, lock and the five background fields are all ImageViews, so only their names tell
     * them apart.
     */
    @NonNull
    public final android.widget.ImageView gameImage;
    @NonNull
    public final android.widget.ImageView lock;
    @NonNull
    public final android.widget.ImageView normalBackground;
    @NonNull
    public final android.widget.ImageView questBackground;
    @NonNull
    public final android.widget.ImageView questBackground2;
    @NonNull
    public final android.widget.ImageView rewardBackground;
    @NonNull
    public final android.widget.ImageView rewardBackground2;
    /**
     * rewardLayout is a FrameLayout and rewardText a TextView, the only non-image views of the
     * node.
     */
    @NonNull
    public final android.widget.FrameLayout rewardLayout;
    @NonNull
    public final android.widget.TextView rewardText;

    /**
     * Seven ImageView parameters come in a row, so swapping two compiles silently and binds the
     * wrong view; keep this order.
     */
    public ViewProgressionPrizesBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        android.widget.ImageView gameImage, android.widget.ImageView lock, android.widget.ImageView normalBackground,
        android.widget.ImageView questBackground, android.widget.ImageView questBackground2,
        android.widget.ImageView rewardBackground, android.widget.ImageView rewardBackground2,
        android.widget.FrameLayout rewardLayout, android.widget.TextView rewardText) {
        // A local field count of 0 registers no field listeners.
        super((Object) bindingComponent, root, 0);
        this.gameImage = gameImage;
        this.lock = lock;
        this.normalBackground = normalBackground;
        this.questBackground = questBackground;
        this.questBackground2 = questBackground2;
        this.rewardBackground = rewardBackground;
        this.rewardBackground2 = rewardBackground2;
        this.rewardLayout = rewardLayout;
        this.rewardText = rewardText;
    }

    @NonNull
    public static ViewProgressionPrizesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null component means no custom DataBindingComponent; attachToRoot is forwarded
        // unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_progression_prizes, root, attachToRoot, null);
    }
}
