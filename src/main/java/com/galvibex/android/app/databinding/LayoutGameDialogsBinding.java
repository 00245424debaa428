/*
 * Holds the five dialog views of the game's dialogs layer in final fields, set once by the
 * concrete subclass. It inflates R.layout.layout_game_dialogs through DataBindingUtil, which
 * returns the binding class mapped to that id. The field names do not follow the view types, so
 * check each field's type to know which dialog it holds.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * The game's dialogs layer: new missions, game over loading, count-down, extra reward and no internet. Observes no fields.
 */
public abstract class LayoutGameDialogsBinding extends ViewDataBinding {
    /**
     * Holds the new-missions dialog view, not a balance view.
     */
    @NonNull
    public final com.galvibex.android.app.view.game.game_dialog.GetNewMissionsGameDialogView balanceDialog;

    /**
     * Holds the game-over loading dialog view.
     */
    @NonNull
    public final com.galvibex.android.app.view.game.game_dialog.GameOverLoadingGameDialogView stateDialog;

    @NonNull
    public final com.galvibex.android.app.view.game.GameCountDownView countDownDialog;

    /**
     * Holds the extra-reward-unlocked dialog view.
     */
    @NonNull
    public final com.galvibex.android.app.view.game.game_dialog.ExtraRewardUnlockedDialogView controllerDialog;

    /**
     * Holds the no-internet game-over dialog view.
     */
    @NonNull
    public final com.galvibex.android.app.view.game.game_dialog.GameOverNoInternetGameDialogView gameDialog;

    public LayoutGameDialogsBinding(DataBindingComponent _bindingComponent, View _root, com.galvibex.android.app.view.game.game_dialog.GetNewMissionsGameDialogView balanceDialog, com.galvibex.android.app.view.game.game_dialog.GameOverLoadingGameDialogView stateDialog, com.galvibex.android.app.view.game.GameCountDownView countDownDialog, com.galvibex.android.app.view.game.game_dialog.ExtraRewardUnlockedDialogView controllerDialog, com.galvibex.android.app.view.game.game_dialog.GameOverNoInternetGameDialogView gameDialog) {
        super((Object) _bindingComponent, _root, 0);
        this.balanceDialog = balanceDialog;
        this.stateDialog = stateDialog;
        this.countDownDialog = countDownDialog;
        this.controllerDialog = controllerDialog;
        this.gameDialog = gameDialog;
    }

    @NonNull
    public static LayoutGameDialogsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_dialogs, null, false);
    }

    @NonNull
    public static LayoutGameDialogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params, and a null root supplies none.
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_dialogs, root, attachToRoot);
    }
}
