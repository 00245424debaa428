/*
 * Holds the views of the prizes path layout as fields assigned once in the constructor: a game
 * name text, four ProgressionPrizesView levels and three path images. inflate creates the layout
 * through ViewDataBinding.inflateInternal with a null component and returns it typed as this
 * class.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProgressionPathPrizesBinding extends ViewDataBinding {

    /**
     * Sent to ViewDataBinding as the local field count, and zero reserves no observable-field
     * listeners.
     */
    public static final int defaultIndex = 0;

    @NonNull
    public final android.widget.TextView gameName;
    @NonNull
    public final com.galvibex.android.app.view.play.ProgressionPrizesView level1;
    @NonNull
    public final com.galvibex.android.app.view.play.ProgressionPrizesView level2;
    @NonNull
    public final com.galvibex.android.app.view.play.ProgressionPrizesView level3;
    @NonNull
    public final com.galvibex.android.app.view.play.ProgressionPrizesView level4;
    @NonNull
    public final android.widget.ImageView path1_2;
    @NonNull
    public final android.widget.ImageView path2_3;
    @NonNull
    public final android.widget.ImageView path3_4;

    public ViewProgressionPathPrizesBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root_,
            android.widget.TextView gameName,
            com.galvibex.android.app.view.play.ProgressionPrizesView level1,
            com.galvibex.android.app.view.play.ProgressionPrizesView level2,
            com.galvibex.android.app.view.play.ProgressionPrizesView level3,
            com.galvibex.android.app.view.play.ProgressionPrizesView level4,
            android.widget.ImageView path1_2,
            android.widget.ImageView path2_3,
            android.widget.ImageView path3_4) {
        // The cast to Object selects the base constructor that takes the component as an Object.
        super((Object) bindingComponent, root_, defaultIndex);
        this.gameName = gameName;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
        this.path1_2 = path1_2;
        this.path2_3 = path2_3;
        this.path3_4 = path3_4;
    }


    @NonNull
    public static ViewProgressionPathPrizesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing null as the component skips any default component registered with
        // DataBindingUtil.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_progression_path_prizes, root, attachToRoot, null);
    }
}
