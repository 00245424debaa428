/*
 * View binding for the game toolbar layout. inflate builds the view tree and wraps its FrameLayout
 * root, and the constructor then looks up the top bar, bottom bar, container and background by id.
 * It uses plain findViewById, with no data-binding runtime and no rebind cycle.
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
 * View binding for layout_new_game_toolbar: the top (before game) and bottom (gameplay) toolbars, their container and the background.
 */
public final class LayoutNewGameToolbarBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.galvibex.android.app.view.game.game_toolbar.DefaultGameToolbarView topBar;

  @NonNull
  public final com.galvibex.android.app.view.game.game_toolbar.GameplayGameToolbarView bottomBar;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView backgroundView;

  private LayoutNewGameToolbarBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once, at construction, against the inflated tree.
    this.topBar = rootView.findViewById(R.id.topBar);
    this.bottomBar = rootView.findViewById(R.id.bottomBar);
    this.container = rootView.findViewById(R.id.container);
    this.backgroundView = rootView.findViewById(R.id.backgroundView);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGameToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root. Passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_new_game_toolbar, parent, false);
    if (attachToParent) {
      // The child is attached by hand after inflation and keeps the layout parameters generated
      // from the parent during inflation.
      parent.addView(root);
    }
    // The layout's root element must be a FrameLayout, otherwise this cast throws
    // ClassCastException.
    return new LayoutNewGameToolbarBinding((android.widget.FrameLayout) root);
  }
}
