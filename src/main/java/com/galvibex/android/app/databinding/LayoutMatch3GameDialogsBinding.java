/*
 * Abstract data-binding holder for the game dialogs layout. It keeps one final reference to each
 * of the eight dialog and overlay views, and it inflates the layout through the data-binding
 * runtime. The concrete subclass supplies the rebind logic. Callers use inflate and then reach
 * each view through the public fields.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.game.LoadingGameView;
import com.galvibex.android.app.view.game.dialogs.DownloadingGameFailedDialogFragment;
import com.galvibex.android.app.view.game.dialogs.GameOverFailedDialogFragment;
import com.galvibex.android.app.view.game.dialogs.GameOverlayLayout;
import com.galvibex.android.app.view.game.dialogs.NoInternetGameFailedDialogFragment;
import com.galvibex.android.app.view.game.dialogs.PausedDialogFragment;

/**
 * Data-binding base for the dialogs over a game (Match3GameDialogsView): loading, pause, failed download, no
 * internet, game over, save streak and extra life. It declares no bindable variables.
 */
public abstract class LayoutMatch3GameDialogsBinding extends ViewDataBinding {
    /**
     * Each field is final and is set once by the constructor, so a binding always points at the
     * views of the one layout it was built from.
     */
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final LoadingGameView loadingGameView;
    @NonNull
    public final PausedDialogFragment pausedDialog;
    @NonNull
    public final DownloadingGameFailedDialogFragment downloadFailedView;
    @NonNull
    public final NoInternetGameFailedDialogFragment noInternetView;
    /**
     * This is a Compose host view, not a dialog fragment like the other fields. Nothing in this
     * binding sets its content.
     */
    @NonNull
    public final ComposeView saveStreakView;
    @NonNull
    public final GameOverFailedDialogFragment gameOverFailedView;
    @NonNull
    public final GameOverlayLayout extraLifeView;

    public LayoutMatch3GameDialogsBinding(DataBindingComponent bindingComponent, View root, LoadingView loadingView,
            LoadingGameView loadingGameView, PausedDialogFragment pausedDialog,
            DownloadingGameFailedDialogFragment downloadFailedView, NoInternetGameFailedDialogFragment noInternetView,
            ComposeView saveStreakView, GameOverFailedDialogFragment gameOverFailedView, GameOverlayLayout extraLifeView) {
        // Passes 0 as the count of observable local fields, so the base class tracks no
        // observables for this layout.
        super((Object) bindingComponent, root, 0);
        this.loadingView = loadingView;
        this.loadingGameView = loadingGameView;
        this.pausedDialog = pausedDialog;
        this.downloadFailedView = downloadFailedView;
        this.noInternetView = noInternetView;
        this.saveStreakView = saveStreakView;
        this.gameOverFailedView = gameOverFailedView;
        this.extraLifeView = extraLifeView;
    }

    @NonNull
    public static LayoutMatch3GameDialogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the data-binding runtime with a null binding component, which selects the
        // default component. The returned object is the generated subclass for this layout id.
        // With attachToRoot false, the root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_match3_game_dialogs, root, attachToRoot, null);
    }
}
