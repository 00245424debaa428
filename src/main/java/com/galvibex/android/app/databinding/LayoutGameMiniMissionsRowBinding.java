/*
 * Holds the seven views of a game's mini-missions row, handed in by the concrete subclass's
 * constructor. It creates rows from R.layout.layout_game_mini_missions_row via
 * ViewDataBinding.inflateInternal. The one-argument inflate forwards to the three-argument one, so
 * both share the same inflation path.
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
 * Base for a game's mini-missions row: image, name, new tag, mission progress, next mission text and tickets.
 */
public abstract class LayoutGameMiniMissionsRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    /**
     * A FrameLayout container for the progress display, not a progress widget itself.
     */
    @NonNull
    public final android.widget.FrameLayout miniMissionProgressLayout;

    @NonNull
    public final android.widget.TextView missionText;

    @NonNull
    public final android.widget.TextView name;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final android.view.View newTag;

    @NonNull
    public final android.widget.TextView tickets;

    @NonNull
    public final android.widget.ImageView ticketsIcon;

    public LayoutGameMiniMissionsRowBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.ImageView image,
            android.widget.FrameLayout miniMissionProgressLayout,
            android.widget.TextView missionText,
            android.widget.TextView name,
            android.view.View newTag,
            android.widget.TextView tickets,
            android.widget.ImageView ticketsIcon) {
        // Zero observable local fields: the row registers no Observable listeners.
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
        this.miniMissionProgressLayout = miniMissionProgressLayout;
        this.missionText = missionText;
        this.name = name;
        this.newTag = newTag;
        this.tickets = tickets;
        this.ticketsIcon = ticketsIcon;
    }

    @NonNull
    public static LayoutGameMiniMissionsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameMiniMissionsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null DataBindingComponent is passed, so no component is supplied to binding adapters
        // for this row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_mini_missions_row, root, attachToRoot, null);
    }
}
