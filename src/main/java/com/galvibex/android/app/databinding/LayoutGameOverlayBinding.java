/*
 * Wraps the game overlay layout, a LinearLayout root holding a ComposeView. Only inflate builds
 * this binding, since the constructor is private and there is no bind method. The ComposeView is
 * found by id once, right after inflation.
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
 * View binding for layout_game_overlay: the one ComposeView that shows the game's current dialog.
 */
public final class LayoutGameOverlayBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  private LayoutGameOverlayBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants and returns the first view with this id.
    this.composeView = rootView.findViewById(R.id.composeView);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new LayoutGameOverlayBinding((android.widget.LinearLayout) root);
  }
}
