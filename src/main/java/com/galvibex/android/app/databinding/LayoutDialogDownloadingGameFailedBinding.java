/*
 * Holds the mission difficulty view and reload button of the dialog shown when a game download
 * fails. Both are final and supplied through the constructor; there are no bindable variables and
 * no inflate methods here.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.MissionDifficultyView;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class LayoutDialogDownloadingGameFailedBinding extends ViewDataBinding {

    public static final int noIncludedLayout = 0;

    @NonNull
    public final MissionDifficultyView difficultyView;

    @NonNull
    public final ButtonView reloadButton;

    /**
     * Passes 0 observable fields, so the superclass registers no field listeners.
     */
    public LayoutDialogDownloadingGameFailedBinding(DataBindingComponent _bindingComponent,
                                                    View _root,
                                                    MissionDifficultyView _difficultyView,
                                                    ButtonView _reloadButton) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.difficultyView = _difficultyView;
        this.reloadButton = _reloadButton;
    }

}
