/*
 * Binds the failed-purchase dialog: bind looks up its one required child, the close button, and
 * refuses to build a binding without it.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_buy_error (a purchase that failed): its close button.
 */
public final class FragmentDialogBuyErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  private FragmentDialogBuyErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBuyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBuyErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_buy_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routed through bind so that the required-view check applies to inflated trees and to trees
    // built elsewhere alike.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBuyErrorBinding bind(@NonNull View rootView) {
    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
    // A missing close button fails here with a NullPointerException whose message carries the id's
    // resource name, so no binding ever holds a null closeBtn.
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new FragmentDialogBuyErrorBinding((FrameLayout) rootView, closeBtn);
  }
}
