/*
 * Has the same structure as the mining sheet's binding but over bottom_sheet_how_raffle_works:
 * inflate creates the tree, then the private constructor looks up the title, text and close views
 * in it and keeps them in final fields.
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
 * View binding for bottom_sheet_how_raffle_works: the explainer's title, text and close button.
 */
public final class BottomSheetHowRaffleWorksBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.ImageView closeBtn;

  private BottomSheetHowRaffleWorksBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup is cast to its field's type, so a differently typed view under one of these ids
    // throws ClassCastException here.
    this.titleText = rootView.findViewById(R.id.titleText);
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.closeBtn = rootView.findViewById(R.id.closeBtn);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowRaffleWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowRaffleWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_how_raffle_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetHowRaffleWorksBinding((android.widget.LinearLayout) root);
  }
}
