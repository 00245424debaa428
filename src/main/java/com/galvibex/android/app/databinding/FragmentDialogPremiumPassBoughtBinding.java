/*
 * Inflates the premium-pass-bought dialog layout and binds its duration text, item picture and
 * primary and secondary buttons. bind checks the four ids in that order and throws on the first
 * one missing, and only then calls the private constructor, so every field of an instance is a
 * found view.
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
 * View binding for fragment_dialog_premium_pass_bought: the pass duration, its picture and the two buttons.
 */
public final class FragmentDialogPremiumPassBoughtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  /**
   * Both buttons are typed ImageView, so a layout that uses another view class under these ids
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageView primaryButton;

  @NonNull
  public final ImageView secondaryButton;

  @NonNull
  public final ImageView itemImage;

  private FragmentDialogPremiumPassBoughtBinding(@NonNull FrameLayout rootView, @NonNull TextView duration, @NonNull ImageView primaryButton, @NonNull ImageView secondaryButton, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.duration = duration;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPremiumPassBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a container and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPremiumPassBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_premium_pass_bought, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPremiumPassBoughtBinding bind(@NonNull View rootView) {
    TextView duration = rootView.findViewById(R.id.duration);
    if (duration == null) {
      // The message carries the id's full resource name, in package:id/duration form.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.duration));
    }
    ImageView primaryButton = rootView.findViewById(R.id.primaryButton);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primaryButton));
    }
    ImageView secondaryButton = rootView.findViewById(R.id.secondaryButton);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryButton));
    }
    // itemImage is checked last, so it is reported missing only when the three earlier views
    // exist.
    ImageView itemImage = rootView.findViewById(R.id.itemImage);
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemImage));
    }
    // The FrameLayout cast fails if the layout root has another type.
    return new FragmentDialogPremiumPassBoughtBinding((FrameLayout) rootView, duration, primaryButton, secondaryButton, itemImage);
  }
}
