/*
 * Inflates the no-ads dialog layout and requires btnOk in it, failing in bind if that id is
 * absent.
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
 * View binding for fragment_dialog_no_ads (what no-ads gives): its OK button.
 */
public final class FragmentDialogNoAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnOk;

  private FragmentDialogNoAdsBinding(@NonNull FrameLayout rootView, @NonNull View btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is asked for, so root is the layout root and never
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_no_ads, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNoAdsBinding bind(@NonNull View rootView) {
    View btnOk = rootView.findViewById(R.id.btnOk);
    // Failing here names the missing id, instead of the problem surfacing later as a null button.
    if (btnOk == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnOk));
    }
    // rootView has to be this layout's FrameLayout root, or the cast throws.
    return new FragmentDialogNoAdsBinding((FrameLayout) rootView, btnOk);
  }
}
