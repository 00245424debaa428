/*
 * Inflates the view_how_to_win layout and exposes its root LinearLayout and four child views, so
 * callers reach them without their own lookups. Both inflate overloads end in the private
 * constructor, which does each id lookup once at creation.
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
 * View binding for view_how_to_win: image, button, disabled overlay and description.
 */
public final class ViewHowToWinBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView button;

  @NonNull
  public final android.view.View disabledView;

  @NonNull
  public final android.widget.TextView description;

  /**
   * No presence check is made, so each field holds whatever findViewById returns, which is null
   * when the layout has no view with that id.
   */
  private ViewHowToWinBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.image = rootView.findViewById(R.id.image);
    this.button = rootView.findViewById(R.id.button);
    this.disabledView = rootView.findViewById(R.id.disabledView);
    this.description = rootView.findViewById(R.id.description);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHowToWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHowToWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The addView below runs only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_how_to_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewHowToWinBinding((android.widget.LinearLayout) root);
  }
}
