/*
 * Concrete dialogs-layer binding that binds nothing. Its only state is a dirty bit, shared by
 * invalidateAll, executeBindings and hasPendingBindings and guarded by the instance monitor.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class LayoutGameDialogsBindingImpl extends LayoutGameDialogsBinding {

    /**
     * 0 when bindings are current; 0x1 from invalidateAll until the next executeBindings.
     */
    public long mDirtyFlags;

    public LayoutGameDialogsBindingImpl(DataBindingComponent bindingComponent, View root, com.galvibex.android.app.view.game.game_dialog.GetNewMissionsGameDialogView balanceDialog, com.galvibex.android.app.view.game.game_dialog.GameOverLoadingGameDialogView stateDialog, com.galvibex.android.app.view.game.GameCountDownView countDownDialog, com.galvibex.android.app.view.game.game_dialog.ExtraRewardUnlockedDialogView controllerDialog, com.galvibex.android.app.view.game.game_dialog.GameOverNoInternetGameDialogView gameDialog) {
        super(bindingComponent, root, balanceDialog, stateDialog, countDownDialog, controllerDialog, gameDialog);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen
            // here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the flag stays set until that runs.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        return false;
    }
}
