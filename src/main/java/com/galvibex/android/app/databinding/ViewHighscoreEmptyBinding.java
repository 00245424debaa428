package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_highscore_empty: the note shown when a user has no high scores.
 */
public final class ViewHighscoreEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewHighscoreEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHighscoreEmptyBinding bind(@NonNull View rootView) {
    return new ViewHighscoreEmptyBinding((TextView) rootView);
  }
}
