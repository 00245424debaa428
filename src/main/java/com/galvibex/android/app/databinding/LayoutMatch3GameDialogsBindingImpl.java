/*
 * Concrete binding for the game dialogs layout whose whole state is one dirty-flag word.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.game.LoadingGameView;
import com.galvibex.android.app.view.game.dialogs.DownloadingGameFailedDialogFragment;
import com.galvibex.android.app.view.game.dialogs.GameOverFailedDialogFragment;
import com.galvibex.android.app.view.game.dialogs.GameOverlayLayout;
import com.galvibex.android.app.view.game.dialogs.NoInternetGameFailedDialogFragment;
import com.galvibex.android.app.view.game.dialogs.PausedDialogFragment;

/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class LayoutMatch3GameDialogsBindingImpl extends LayoutMatch3GameDialogsBinding {

    /**
     * 0x1 means a full rebind is pending and 0 means the views are up to date. Every read and
     * write happens inside a synchronized block on this.
     */
    public long mDirtyFlags;

    public LayoutMatch3GameDialogsBindingImpl(DataBindingComponent bindingComponent, View root, LoadingView loadingView,
            LoadingGameView loadingGameView, PausedDialogFragment pausedDialog,
            DownloadingGameFailedDialogFragment downloadFailedView, NoInternetGameFailedDialogFragment noInternetView,
            ComposeView saveStreakView, GameOverFailedDialogFragment gameOverFailedView, GameOverlayLayout extraLifeView) {
        super(bindingComponent, root, loadingView, loadingGameView, pausedDialog, downloadFailedView, noInternetView,
                saveStreakView, gameOverFailedView, extraLifeView);
    }

    @Override
    public final void executeBindings() {
        // Clears under the same lock invalidateAll uses. A concurrent invalidateAll either lands
        // before the clear or leaves its flag set for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Setting the flag before requesting the rebind keeps hasPendingBindings true until that
        // pass runs executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is nothing to react to here.
        return false;
    }
}
