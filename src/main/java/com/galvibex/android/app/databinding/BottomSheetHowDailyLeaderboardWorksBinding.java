/*
 * Builds a typed handle to the views of the bottom_sheet_how_daily_leaderboard_works layout:
 * inflate creates the tree with a LinearLayout root, and the private constructor looks up each
 * child by id once, so callers read fields instead of calling findViewById. There is no bind
 * method, so instances come only from inflating a fresh layout.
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
 * View binding for bottom_sheet_how_daily_leaderboard_works: the five rule lines, the balance bar and the action button.
 */
public final class BottomSheetHowDailyLeaderboardWorksBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView textDescription1;

  @NonNull
  public final android.widget.TextView textDescription2;

  @NonNull
  public final android.widget.TextView textDescription3;

  @NonNull
  public final android.widget.TextView textDescription4;

  @NonNull
  public final android.widget.TextView textDescription5;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceView;

  @NonNull
  public final android.widget.ImageView actionButton;

  /**
   * Each lookup searches the whole subtree under the root, and each result is cast to its field's
   * type. A view of another class under one of these ids therefore throws ClassCastException here.
   */
  private BottomSheetHowDailyLeaderboardWorksBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.textDescription1 = rootView.findViewById(R.id.textDescription1);
    this.textDescription2 = rootView.findViewById(R.id.textDescription2);
    this.textDescription3 = rootView.findViewById(R.id.textDescription3);
    this.textDescription4 = rootView.findViewById(R.id.textDescription4);
    this.textDescription5 = rootView.findViewById(R.id.textDescription5);
    this.userBalanceView = rootView.findViewById(R.id.userBalanceView);
    this.actionButton = rootView.findViewById(R.id.actionButton);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowDailyLeaderboardWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowDailyLeaderboardWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the inflater returns the
    // layout's own root for the cast below. Attaching is done by hand, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_how_daily_leaderboard_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetHowDailyLeaderboardWorksBinding((android.widget.LinearLayout) root);
  }
}
