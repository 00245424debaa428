/*
 * Base binding for the start-mission dialog that carries its four child views as final fields and
 * offers static inflate methods. Inflation goes through ViewDataBinding.inflateInternal with the
 * start-mission layout id, which creates the concrete binding and hands these views to the
 * constructor.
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
 * Base for the start-mission dialog: title, difficulty, reward box and play button.
 */
public abstract class LayoutDialogStartMissionBinding extends ViewDataBinding {

    @NonNull
    public final com.galvibex.android.app.view.MissionDifficultyView difficulty;

    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView playButton;

    @NonNull
    public final com.galvibex.android.app.view.RewardBoxView rewardBox;

    @NonNull
    public final com.galvibex.android.app.view.common.TitleView title;

    public LayoutDialogStartMissionBinding(DataBindingComponent _bindingComponent, View _root,
            com.galvibex.android.app.view.MissionDifficultyView difficulty,
            com.galvibex.android.app.view.button.ButtonView playButton,
            com.galvibex.android.app.view.RewardBoxView rewardBox,
            com.galvibex.android.app.view.common.TitleView title) {
        // Passing 0 declares no observed local fields, so no field change feeds back into the
        // binding.
        super((Object) _bindingComponent, _root, 0);
        this.difficulty = difficulty;
        this.playButton = playButton;
        this.rewardBox = rewardBox;
        this.title = title;
    }

    @NonNull
    public static LayoutDialogStartMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: inflates without a parent and without attaching, so the caller must add
        // getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogStartMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters to the inflated view
        // and does not receive it as a child.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_start_mission, root, attachToRoot, null);
    }
}
