/*
 * Exposes the level path layout's mission nodes and connecting images to callers and the
 * data-binding runtime. inflate passes the layout id to inflateInternal with no binding component,
 * and the runtime creates the concrete subclass and calls the constructor with the found views.
 * The binding tracks no observable fields, so updating nodes and path images is left to the code
 * that holds the binding. Field names carry the only positional meaning, since all nodes share one
 * type and all path pieces share another.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the level path: eight mission nodes (level1 to level8) and the seven path pieces
 * between them (path12 to path78), in this constructor's argument order.
 */
public abstract class ViewProgressionPathBinding extends ViewDataBinding {
    /**
     * level1 to level8 all share the ProgressionView type, so code picking a node by index must
     * map numbers to these names itself.
     */
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level1;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level2;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level3;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level4;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level5;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level6;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level7;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionView level8;
    /**
     * path12 to path78 are plain ImageViews, so the type gives no hint which nodes a piece joins;
     * only the name does.
     */
    @NonNull
    public final android.widget.ImageView path12;
    @NonNull
    public final android.widget.ImageView path23;
    @NonNull
    public final android.widget.ImageView path34;
    @NonNull
    public final android.widget.ImageView path45;
    @NonNull
    public final android.widget.ImageView path56;
    @NonNull
    public final android.widget.ImageView path67;
    @NonNull
    public final android.widget.ImageView path78;

    /**
     * All eight node parameters share one type and all seven path parameters share another, so
     * swapping two within a group still compiles but binds the wrong view. Arguments must follow
     * this order.
     */
    public ViewProgressionPathBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level1,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level2,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level3,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level4,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level5,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level6,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level7,
        com.galvibex.android.app.view.tropical_crush.ProgressionView level8,
        android.widget.ImageView path12, android.widget.ImageView path23, android.widget.ImageView path34,
        android.widget.ImageView path45, android.widget.ImageView path56, android.widget.ImageView path67,
        android.widget.ImageView path78) {
        // 0 as local field count: nothing is observed.
        super((Object) bindingComponent, root, 0);
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
        this.level5 = level5;
        this.level6 = level6;
        this.level7 = level7;
        this.level8 = level8;
        this.path12 = path12;
        this.path23 = path23;
        this.path34 = path34;
        this.path45 = path45;
        this.path56 = path56;
        this.path67 = path67;
        this.path78 = path78;
    }

    @NonNull
    public static ViewProgressionPathBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null component means the runtime uses no custom DataBindingComponent; the returned
        // object is the subclass the runtime maps to this layout.
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_progression_path, root, attachToRoot, null);
    }
}
