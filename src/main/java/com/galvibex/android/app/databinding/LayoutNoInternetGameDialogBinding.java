/*
 * Wraps the no-internet dialog layout, whose root must be a LinearLayout that holds an ImageView
 * with id tryAgainBtn. Both inflate overloads inflate the layout unattached, add it to the parent
 * themselves when asked, and hand the root to bind, which looks up the button and stops at once if
 * it is absent.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for layout_no_internet_game_dialog (a game screen's overlay dialog).
 */
public final class LayoutNoInternetGameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tryAgainBtn;

  private LayoutNoInternetGameDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView tryAgainBtn) {
    this.rootView = rootView;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and the root
    // view itself, not the parent, comes back for bind; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_no_internet_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetGameDialogBinding bind(@NonNull View rootView) {
    ImageView tryAgainBtn = rootView.findViewById(R.id.tryAgainBtn);
    // A missing id throws with the resource name in the message instead of returning a binding
    // with a null field.
    if (tryAgainBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tryAgainBtn));
    }
    return new LayoutNoInternetGameDialogBinding((LinearLayout) rootView, tryAgainBtn);
  }
}
