/*
 * Gives the custom mining sheet typed access to bottom_sheet_mining_custom: a balance bar, a
 * ComposeView, a loading view, a scroll container, an upgrade button with its indicator, and an
 * action button. inflate inflates the layout detached and optionally adds it to parent. The
 * private constructor then finds each view under the root once. Because two fields read the same
 * id, toolbar and miningInfoView hold one object.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * View binding for bottom_sheet_mining_custom: the balance bar, the Compose mining view, the
 * upgrade button with its indicator and the action button.
 */
public final class BottomSheetMiningCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView upgradeButton;

  @NonNull
  public final UserBalanceActionBar toolbar;

  /**
   * A ComposeView draws nothing until its content is set with setContent, which this binding never
   * calls.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final UserBalanceActionBar miningInfoView;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * Has its own id, separate from upgradeButton, so the indicator and the button are set up
   * separately.
   */
  @NonNull
  public final ImageView upgradeIndicator;

  @NonNull
  public final ButtonView actionButton;

  /**
   * Fields are filled once from rootView and never looked up again. Casts to the app's view
   * classes throw ClassCastException if the layout element is of another class.
   */
  private BottomSheetMiningCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.upgradeButton = rootView.findViewById(R.id.upgradeButton);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.composeView = rootView.findViewById(R.id.composeView);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    // One balance bar: the sheet sets it up as toolbar and refreshes it as miningInfoView.
    this.miningInfoView = rootView.findViewById(R.id.toolbar);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.upgradeIndicator = rootView.findViewById(R.id.upgradeIndicator);
    this.actionButton = rootView.findViewById(R.id.actionButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_mining_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningCustomBinding((LinearLayout) root);
  }
}
