/*
 * Gives typed access to the view_daily_leaderboard_progress layout: a current-tickets text, an
 * all-tickets text and a ProgressBar under a LinearLayout root. Both inflate overloads route
 * through the private constructor, which looks up the three children.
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
 * View binding for view_daily_leaderboard_progress: current and needed tickets with their bar.
 */
public final class ViewDailyLeaderboardProgressBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView currentTicketCount;

  @NonNull
  public final android.widget.TextView allTicketCount;

  @NonNull
  public final android.widget.ProgressBar progressBarTickets;

  /**
   * The lookups are not null-checked. An id the layout lacks leaves that field null instead of
   * failing during inflation.
   */
  private ViewDailyLeaderboardProgressBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.currentTicketCount = rootView.findViewById(R.id.currentTicketCount);
    this.allTicketCount = rootView.findViewById(R.id.allTicketCount);
    this.progressBarTickets = rootView.findViewById(R.id.progressBarTickets);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyLeaderboardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root returns detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyLeaderboardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching is an explicit step. With attachToParent true and a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.view_daily_leaderboard_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout, so a layout with another root type fails here.
    return new ViewDailyLeaderboardProgressBinding((android.widget.LinearLayout) root);
  }
}
