/*
 * Inflates the update dialog's layout and binds its two required views, an ImageView under
 * laterBtn and a TextView under updateBtn, under a FrameLayout root. Both inflate overloads end in
 * bind, which checks the ids in order and throws NullPointerException naming the first missing
 * one, so a binding that is returned holds both views.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_update_galvi_bex (the dialog that asks to update the app for new games: later and update buttons).
 */
public final class FragmentDialogUpdateGalviBexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView laterBtn;

  @NonNull
  public final TextView updateBtn;

  /**
   * Private, so bind is the only way in and its null checks always run first.
   */
  private FragmentDialogUpdateGalviBexBinding(@NonNull FrameLayout rootView, @NonNull ImageView laterBtn, @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.laterBtn = laterBtn;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUpdateGalviBexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot apply the root's XML layout params and nothing is
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUpdateGalviBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the returned root is the layout's own
    // root rather than parent; parent must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_update_galvi_bex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUpdateGalviBexBinding bind(@NonNull View rootView) {
    ImageView laterBtn = rootView.findViewById(R.id.laterBtn);
    if (laterBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.laterBtn));
    }
    TextView updateBtn = rootView.findViewById(R.id.updateBtn);
    if (updateBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.updateBtn));
    }
    // The cast assumes the layout root is a FrameLayout; any other root type throws
    // ClassCastException here.
    return new FragmentDialogUpdateGalviBexBinding((FrameLayout) rootView, laterBtn, updateBtn);
  }
}
