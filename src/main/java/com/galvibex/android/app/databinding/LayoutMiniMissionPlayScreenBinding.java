/*
 * Abstract data-binding holder for the mini-mission panel layout. It keeps final references to
 * four child views and offers inflate overloads that build the generated subclass through the
 * data-binding runtime.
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
 * Base for the Play screen's mini-mission panel: game image, name, tickets and mission progress.
 */
public abstract class LayoutMiniMissionPlayScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.FrameLayout miniMissionProgressLayout;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView tickets;

    public LayoutMiniMissionPlayScreenBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.ImageView image,
            android.widget.FrameLayout miniMissionProgressLayout,
            android.widget.TextView name,
            android.widget.TextView tickets) {
        // Tracks 0 observable local fields, so this layout has nothing for the base class to
        // observe.
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
        this.miniMissionProgressLayout = miniMissionProgressLayout;
        this.name = name;
        this.tickets = tickets;
    }

    @NonNull
    public static LayoutMiniMissionPlayScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent: the root gets no container layout parameters
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMiniMissionPlayScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null binding component selects the default one. The result's concrete type is the
        // generated implementation for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mini_mission_play_screen, root, attachToRoot, null);
    }
}
