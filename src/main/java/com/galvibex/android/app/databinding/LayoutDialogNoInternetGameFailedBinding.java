/*
 * Base type for the no-internet dialog binding. It only keeps the two child views handed to its
 * constructor, so callers reach the difficulty view and the reload button as final fields without
 * any lookup by id.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.MissionDifficultyView;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * Binding for the game's no-internet dialog: the mission's difficulty and the reload button. It declares no bindable
 * variables.
 */
public abstract class LayoutDialogNoInternetGameFailedBinding extends ViewDataBinding {

    public static final int noIncludedLayout = 0;

    @NonNull
    public final MissionDifficultyView difficulty;

    @NonNull
    public final ButtonView reloadButton;

    public LayoutDialogNoInternetGameFailedBinding(DataBindingComponent _bindingComponent,
                                                   View _root,
                                                   MissionDifficultyView _difficulty,
                                                   ButtonView _reloadButton) {
        // The final 0 is the count of observed local fields, so no field change can ever trigger a
        // rebind of this dialog.
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.difficulty = _difficulty;
        this.reloadButton = _reloadButton;
    }

}
