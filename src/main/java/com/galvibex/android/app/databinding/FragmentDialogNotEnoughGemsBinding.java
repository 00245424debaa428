/*
 * Inflates the not-enough-gems dialog layout and binds its later and get-more buttons through
 * bind, which checks each in turn and throws on the first one missing.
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
 * View binding for fragment_dialog_not_enough_gems: the later and get-more buttons.
 */
public final class FragmentDialogNotEnoughGemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View btnLater;

  @NonNull
  public final View btnGetMore;

  private FragmentDialogNotEnoughGemsBinding(@NonNull FrameLayout rootView, @NonNull View btnLater, @NonNull View btnGetMore) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnGetMore = btnGetMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNotEnoughGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, the same as the three-argument form called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNotEnoughGemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the layout root rather than to parent.
    View root = inflater.inflate(R.layout.fragment_dialog_not_enough_gems, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNotEnoughGemsBinding bind(@NonNull View rootView) {
    View btnLater = rootView.findViewById(R.id.btnLater);
    // If both buttons are missing, only btnLater is named, because it is checked first.
    if (btnLater == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnLater));
    }
    View btnGetMore = rootView.findViewById(R.id.btnGetMore);
    if (btnGetMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnGetMore));
    }
    // Throws ClassCastException unless the layout root is a FrameLayout.
    return new FragmentDialogNotEnoughGemsBinding((FrameLayout) rootView, btnLater, btnGetMore);
  }
}
