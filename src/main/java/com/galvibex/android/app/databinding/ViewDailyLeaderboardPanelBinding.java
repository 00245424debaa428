/*
 * Gives typed access to the view_daily_leaderboard_panel layout: a TextViewWithImage description
 * and a DailyLeaderboardProgressView under a LinearLayout root. Both inflate overloads end in the
 * private constructor, which finds the two children by id.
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
 * View binding for view_daily_leaderboard_panel: the description and the tickets progress.
 */
public final class ViewDailyLeaderboardPanelBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.galvibex.android.app.view.TextViewWithImage description;

  @NonNull
  public final com.galvibex.android.app.view.DailyLeaderboardProgressView dailyLeaderboardProgress;

  /**
   * Neither lookup is checked. A missing id leaves that field null, and a view of another class
   * under the id fails the assignment cast.
   */
  private ViewDailyLeaderboardPanelBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.description = rootView.findViewById(R.id.description);
    this.dailyLeaderboardProgress = rootView.findViewById(R.id.dailyLeaderboardProgress);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyLeaderboardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyLeaderboardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_daily_leaderboard_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewDailyLeaderboardPanelBinding((android.widget.LinearLayout) root);
  }
}
