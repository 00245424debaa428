/*
 * Binds the mining team sheet's views. It exposes the text and icon for the reward a friend
 * brings, the invite, referral-link and copy-link buttons, a friends container with its panel, and
 * an empty state with its own button. The inflate overloads create the tree and pass its
 * LinearLayout root to the private constructor, which resolves all eleven children by id once.
 * getRoot() returns that root for the sheet to display.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.mining.MiningFriendsPanelView;

/**
 * View binding for bottom_sheet_mining_team: the reward a friend brings, the share, referral and copy
 * buttons, and the friends panel or its empty state.
 */
public final class BottomSheetMiningTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A UserBalanceActionBar reached through the id toolbar; it is the same type other sheets expose
   * as header or refreshLayout.
   */
  @NonNull
  public final UserBalanceActionBar toolbar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView rewardForFriendText;

  @NonNull
  public final ImageView rewardForFriendIcon;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView referralLinkButton;

  @NonNull
  public final TextView copyLinkButton;

  /**
   * A FrameLayout container kept apart from friendsPanel. Each is found from the root by its own
   * id, so neither reference depends on the other's place in the tree.
   */
  @NonNull
  public final FrameLayout friendsList;

  @NonNull
  public final MiningFriendsPanelView friendsPanel;

  @NonNull
  public final LinearLayout emptyState;

  /**
   * The empty state's button is a TextView, so click handling goes through plain View listeners.
   */
  @NonNull
  public final TextView emptyStateButton;

  /**
   * Every field is filled by a by-id search from the root, in declaration order, with no further
   * setup of the views.
   */
  private BottomSheetMiningTeamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.rewardForFriendText = rootView.findViewById(R.id.rewardForFriendText);
    this.rewardForFriendIcon = rootView.findViewById(R.id.rewardForFriendIcon);
    this.inviteButton = rootView.findViewById(R.id.inviteButton);
    this.referralLinkButton = rootView.findViewById(R.id.referralLinkButton);
    this.copyLinkButton = rootView.findViewById(R.id.copyLinkButton);
    this.friendsList = rootView.findViewById(R.id.friendsList);
    this.friendsPanel = rootView.findViewById(R.id.friendsPanel);
    this.emptyState = rootView.findViewById(R.id.emptyState);
    this.emptyStateButton = rootView.findViewById(R.id.emptyStateButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be derived; attaching happens through
    // addView, so attachToParent true needs a non-null parent. The root must be a LinearLayout for
    // the cast.
    View root = inflater.inflate(R.layout.bottom_sheet_mining_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningTeamBinding((LinearLayout) root);
  }
}
