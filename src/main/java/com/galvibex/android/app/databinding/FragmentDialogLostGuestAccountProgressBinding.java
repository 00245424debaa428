/*
 * Inflates the lost-guest-account-progress dialog layout and looks up its two required buttons.
 * Both inflate overloads end in bind, which is the only caller of the private constructor, so an
 * instance exists only when both views were found.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_lost_guest_account_progress: its close and register buttons.
 */
public final class FragmentDialogLostGuestAccountProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View closeBtn;

  @NonNull
  public final View registerBtn;

  private FragmentDialogLostGuestAccountProgressBinding(@NonNull FrameLayout rootView, @NonNull View closeBtn, @NonNull View registerBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLostGuestAccountProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLostGuestAccountProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because with true the inflater returns the parent
    // rather than the layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_lost_guest_account_progress, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLostGuestAccountProgressBinding bind(@NonNull View rootView) {
    View closeBtn = rootView.findViewById(R.id.closeBtn);
    // A missing id throws a NullPointerException that names the resource in package:id/closeBtn
    // form, instead of leaving a null field.
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    View registerBtn = rootView.findViewById(R.id.registerBtn);
    if (registerBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.registerBtn));
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentDialogLostGuestAccountProgressBinding((FrameLayout) rootView, closeBtn, registerBtn);
  }
}
