/*
 * Binds the no-internet game-over dialog layout: a LinearLayout root holding a send-again
 * ImageView and a close ImageView. inflate inflates the layout detached, attaches it to the parent
 * when asked, then delegates to bind. bind resolves both buttons by id and only then builds the
 * binding, so a returned binding always has both views.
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
 * View binding for layout_game_over_no_internet_game_dialog (a game screen's overlay dialog).
 */
public final class LayoutGameOverNoInternetGameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sendAgainBtn;

  @NonNull
  public final ImageView closeBtn;

  private LayoutGameOverNoInternetGameDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView sendAgainBtn, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.sendAgainBtn = sendAgainBtn;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameOverNoInternetGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameOverNoInternetGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned; attachment is done by hand just
    // below.
    View root = inflater.inflate(R.layout.layout_game_over_no_internet_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameOverNoInternetGameDialogBinding bind(@NonNull View rootView) {
    // The send-again button is checked first, so when both ids are missing the exception names
    // sendAgainBtn.
    ImageView sendAgainBtn = rootView.findViewById(R.id.sendAgainBtn);
    if (sendAgainBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendAgainBtn));
    }
    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    // Reached only when both lookups succeeded; the root cast requires a LinearLayout.
    return new LayoutGameOverNoInternetGameDialogBinding((LinearLayout) rootView, sendAgainBtn, closeBtn);
  }
}
