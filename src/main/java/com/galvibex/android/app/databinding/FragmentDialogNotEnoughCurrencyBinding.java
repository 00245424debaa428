/*
 * Binds the not-enough-currency dialog: inflate creates the layout and may attach it, then bind
 * looks up the title, the description and the later and get-more buttons, throwing on the first
 * that is missing. The private constructor stores them once, so a binding stays tied to one
 * inflated view tree.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galvibex.android.app.view.common.TitleView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_not_enough_currency: the title naming the currency, its description and the two buttons.
 */
public final class FragmentDialogNotEnoughCurrencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findViewById is generic, so a view with this id but of another class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TitleView cvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View btnLater;

  @NonNull
  public final View btnGetMore;

  private FragmentDialogNotEnoughCurrencyBinding(@NonNull FrameLayout rootView, @NonNull TitleView cvTitle, @NonNull TextView tvDescription, @NonNull View btnLater, @NonNull View btnGetMore) {
    this.rootView = rootView;
    this.cvTitle = cvTitle;
    this.tvDescription = tvDescription;
    this.btnLater = btnLater;
    this.btnGetMore = btnGetMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNotEnoughCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNotEnoughCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_dialog_not_enough_currency, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNotEnoughCurrencyBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several ids are missing only the first one, here
    // cvTitle, is reported.
    TitleView cvTitle = rootView.findViewById(R.id.cvTitle);
    if (cvTitle == null) {
      // getResourceName turns the int id into its package:id/cvTitle name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cvTitle));
    }
    TextView tvDescription = rootView.findViewById(R.id.tvDescription);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDescription));
    }
    View btnLater = rootView.findViewById(R.id.btnLater);
    if (btnLater == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnLater));
    }
    View btnGetMore = rootView.findViewById(R.id.btnGetMore);
    if (btnGetMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnGetMore));
    }
    // The FrameLayout cast throws if the layout root has another type.
    return new FragmentDialogNotEnoughCurrencyBinding((FrameLayout) rootView, cvTitle, tvDescription, btnLater, btnGetMore);
  }
}
