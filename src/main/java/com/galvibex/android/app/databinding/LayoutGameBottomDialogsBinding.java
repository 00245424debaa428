/*
 * View binding for the game screen's overlay stack: it inflates the bottom-dialogs layout, casts
 * its root to FrameLayout and resolves six children by id in the private constructor. The fields
 * hold the overlay, three game dialog views, the loading view and the cover image, so screen code
 * reaches them without its own lookups. Both inflate methods share one path; the one-argument form
 * just passes no parent.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for layout_game_bottom_dialogs: the top overlay, the download-failed, next-mission and no-internet dialogs, the loading view and the game cover.
 */
public final class LayoutGameBottomDialogsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout topOverlay;

  /**
   * Field names differ from their types: gameStateView holds the download-failed dialog,
   * screenDialogView holds the next-mission loader and gameDialogView holds the no-internet
   * dialog.
   */
  @NonNull
  public final com.galvibex.android.app.view.game.game_dialog.DownloadingGameFailedDialogView gameStateView;

  @NonNull
  public final com.galvibex.android.app.view.game.game_dialog.LoadingNextMissionGameDialogView screenDialogView;

  @NonNull
  public final com.galvibex.android.app.view.game.game_dialog.NoInternetGameDialogView gameDialogView;

  @NonNull
  public final com.galvibex.android.app.view.game.LoadingGameView loadingView;

  @NonNull
  public final android.widget.ImageView gameCover;

  private LayoutGameBottomDialogsBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    this.topOverlay = rootView.findViewById(R.id.topOverlay);
    this.gameStateView = rootView.findViewById(R.id.gameStateView);
    this.screenDialogView = rootView.findViewById(R.id.screenDialogView);
    this.gameDialogView = rootView.findViewById(R.id.gameDialogView);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.gameCover = rootView.findViewById(R.id.gameCover);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameBottomDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameBottomDialogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, so root is always the layout's
    // own root, which is then cast to FrameLayout.
    View root = inflater.inflate(R.layout.layout_game_bottom_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutGameBottomDialogsBinding((android.widget.FrameLayout) root);
  }
}
