/*
 * Holds direct references to the squad sheet's views, looked up once when the layout is inflated,
 * so callers can set texts, icons and click handlers without searching the tree again. Either
 * inflate overload builds the tree and hands its root to the private constructor, which resolves
 * every child by id. getRoot then returns the LinearLayout that a sheet or dialog should show.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.squad.SquadFriendsPanelView;

/**
 * View binding for bottom_sheet_squad: the squad rewards and rules, the share link and the invited
 * friends or their empty state.
 */
public final class BottomSheetSquadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserBalanceActionBar toolbar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView squadDescription;

  @NonNull
  public final TextView yourRewardText;

  @NonNull
  public final ImageView yourRewardIcon;

  @NonNull
  public final LinearLayout friendRewardLayout;

  @NonNull
  public final TextView friendRewardText;

  @NonNull
  public final ImageView friendRewardIcon;

  @NonNull
  public final TextView dailyLimitText;

  @NonNull
  public final LinearLayout shareUrlLayout;

  @NonNull
  public final TextView shareUrlText;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final SquadFriendsPanelView friendsPanel;

  @NonNull
  public final TextView emptyState;

  /**
   * Each field is filled by one findViewById on this root, run only here, so the binding is tied
   * to the tree passed in and a view added to the layout needs both a field and a lookup.
   */
  private BottomSheetSquadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.squadDescription = rootView.findViewById(R.id.squadDescription);
    this.yourRewardText = rootView.findViewById(R.id.yourRewardText);
    this.yourRewardIcon = rootView.findViewById(R.id.yourRewardIcon);
    this.friendRewardLayout = rootView.findViewById(R.id.friendRewardLayout);
    this.friendRewardText = rootView.findViewById(R.id.friendRewardText);
    this.friendRewardIcon = rootView.findViewById(R.id.friendRewardIcon);
    this.dailyLimitText = rootView.findViewById(R.id.dailyLimitText);
    this.shareUrlLayout = rootView.findViewById(R.id.shareUrlLayout);
    this.shareUrlText = rootView.findViewById(R.id.shareUrlText);
    this.copyButton = rootView.findViewById(R.id.copyButton);
    this.inviteButton = rootView.findViewById(R.id.inviteButton);
    this.friendsPanel = rootView.findViewById(R.id.friendsPanel);
    this.emptyState = rootView.findViewById(R.id.emptyState);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSquadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSquadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters, and attaching is done
    // by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_squad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new BottomSheetSquadBinding((LinearLayout) root);
  }
}
