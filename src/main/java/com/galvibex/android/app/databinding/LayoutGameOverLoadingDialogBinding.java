/*
 * Binds the game-over loading dialog layout, a LinearLayout root with one LoadingView. inflate
 * inflates the layout detached, adds the root to the parent only when asked, then calls bind. bind
 * looks the LoadingView up by id and throws if it is absent.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;

/**
 * View binding for layout_game_over_loading_dialog (a game screen's overlay dialog).
 */
public final class LayoutGameOverLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView progress;

  private LayoutGameOverLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LoadingView progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameOverLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameOverLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent; bind then
    // casts it to LinearLayout.
    View root = inflater.inflate(R.layout.layout_game_over_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameOverLoadingDialogBinding bind(@NonNull View rootView) {
    LoadingView progress = rootView.findViewById(R.id.progress);
    if (progress == null) {
      // The message carries the resource name of the missing id, so the layout lacking it can be
      // identified.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutGameOverLoadingDialogBinding((LinearLayout) rootView, progress);
  }
}
