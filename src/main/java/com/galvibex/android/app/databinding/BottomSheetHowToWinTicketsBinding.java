/*
 * Binds the bottom_sheet_how_to_win_tickets layout to typed fields. inflate creates the tree and
 * passes its root to bind, which looks up each child by id and hands them to the private
 * constructor. bind also accepts a tree inflated elsewhere, provided its root is a LinearLayout
 * carrying these ids.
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
 * View binding for bottom_sheet_how_to_win_tickets: the ways to earn tickets by level, the weekly draw panel and the extra rewards, with a loading view.
 */
public final class BottomSheetHowToWinTicketsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * Here loadingView is a platform ProgressBar, whereas the lotto sheet's binding holds the app's
   * LoadingView under the same field name. Code shared between the two must not assume one type.
   */
  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final com.galvibex.android.app.view.EarnMoreTicketsView earnMoreTickets;

  @NonNull
  public final com.galvibex.android.app.view.WeeklyDrawProgressPanelView weeklyDrawPanel;

  @NonNull
  public final android.widget.LinearLayout extraRewards;

  /**
   * The argument order in bind must match this parameter order. The two LinearLayout parameters,
   * contentView and extraRewards, would swap silently if reordered.
   */
  private BottomSheetHowToWinTicketsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.ProgressBar loadingView, @NonNull android.widget.LinearLayout contentView, @NonNull com.galvibex.android.app.view.EarnMoreTicketsView earnMoreTickets, @NonNull com.galvibex.android.app.view.WeeklyDrawProgressPanelView weeklyDrawPanel, @NonNull android.widget.LinearLayout extraRewards) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.contentView = contentView;
    this.earnMoreTickets = earnMoreTickets;
    this.weeklyDrawPanel = weeklyDrawPanel;
    this.extraRewards = extraRewards;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowToWinTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowToWinTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_how_to_win_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowToWinTicketsBinding bind(@NonNull View rootView) {
    // A missing id gives null for that field, and a view of another class gives
    // ClassCastException, both at bind time.
    return new BottomSheetHowToWinTicketsBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.closeButton), rootView.findViewById(R.id.loadingView), rootView.findViewById(R.id.contentView), rootView.findViewById(R.id.earnMoreTickets), rootView.findViewById(R.id.weeklyDrawPanel), rootView.findViewById(R.id.extraRewards));
  }
}
