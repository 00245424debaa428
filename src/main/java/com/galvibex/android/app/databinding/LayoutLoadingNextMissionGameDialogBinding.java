/*
 * Declares the parent binding for the loading-next-mission dialog, holding the mission image,
 * progress bar and title as final fields. The static inflate method builds a binding from the
 * layout resource and attaches it to root only when attachToRoot is true.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;

public abstract class LayoutLoadingNextMissionGameDialogBinding extends ViewDataBinding {

    /**
     * Zero, set in the static block and matching the count passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final BezelImageView missionImage;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView title;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutLoadingNextMissionGameDialogBinding(DataBindingComponent _bindingComponent, View _root
        , BezelImageView missionImage
        , ProgressBar progress
        , TextView title) {
        // Zero local fields, so no observables are registered.
        super((Object) _bindingComponent, _root, 0);
        this.missionImage = missionImage;
        this.progress = progress;
        this.title = title;
    }

    @NonNull
    public static LayoutLoadingNextMissionGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is supplied to inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_loading_next_mission_game_dialog, root, attachToRoot, null);
    }
}
