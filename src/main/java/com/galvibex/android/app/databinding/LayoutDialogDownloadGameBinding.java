/*
 * Holds the title, mission difficulty and reward box views of the download-game dialog and
 * provides static inflate methods that create the binding from layout_dialog_download_game. Both
 * inflate forms route through ViewDataBinding.inflateInternal, which returns the binding created
 * for that layout.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;
import androidx.annotation.Nullable;

import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.MissionDifficultyView;
import com.galvibex.android.app.view.RewardBoxView;

public abstract class LayoutDialogDownloadGameBinding extends ViewDataBinding {

    public static final int noIncludedLayout = 0;

    @NonNull
    public final DialogTitleView dialogTitle;

    @NonNull
    public final MissionDifficultyView difficultyView;

    @NonNull
    public final RewardBoxView rewardBox;

    /**
     * The 0 passed to the superclass means no observable fields are watched.
     */
    public LayoutDialogDownloadGameBinding(DataBindingComponent _bindingComponent,
                                           View _root,
                                           DialogTitleView _dialogTitle,
                                           MissionDifficultyView _difficultyView,
                                           RewardBoxView _rewardBox) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.dialogTitle = _dialogTitle;
        this.difficultyView = _difficultyView;
        this.rewardBox = _rewardBox;
    }

    @NonNull
    public static LayoutDialogDownloadGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the views detached, with no parent; the caller adds the root to the screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogDownloadGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, so binding adapters resolve without a custom component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_download_game, root, attachToRoot, null);
    }
}
