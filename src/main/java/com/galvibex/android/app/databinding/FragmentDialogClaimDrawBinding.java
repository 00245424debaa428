/*
 * Collects the views of the draw-claim dialog. inflate builds the layout, optionally adds it to
 * the parent, and hands the root to the private constructor. The constructor looks up all fourteen
 * child views by id and stores each result as findViewById returns it. Every lookup starts from
 * the root except avatar, which is searched under myRankLayout.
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
 * View binding for fragment_dialog_claim_draw: the winners, the user's reward and rank, Claim and Close.
 */
public final class FragmentDialogClaimDrawBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceActionBar;

  @NonNull
  public final com.galvibex.android.app.view.WinnersHeaderView winnersHeader;

  @NonNull
  public final android.widget.FrameLayout myRewardLayout;

  @NonNull
  public final android.widget.TextView myRewardValue;

  @NonNull
  public final android.widget.ImageView myRewardIcon;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.ImageView claimButton;

  @NonNull
  public final android.widget.FrameLayout myRankLayout;

  @NonNull
  public final android.widget.FrameLayout myRankRewardLayout;

  @NonNull
  public final android.widget.TextView rankLabel;

  /**
   * Resolved from myRankLayout rather than the root, so the avatar view must sit inside that
   * layout; a view with the same id elsewhere is not picked up.
   */
  @NonNull
  public final com.galvibex.android.app.view.BezelImageView avatar;

  @NonNull
  public final android.widget.TextView rewardValue;

  @NonNull
  public final android.widget.ImageView rewardIcon;

  @NonNull
  public final android.widget.FrameLayout noRewardLayout;

  private FragmentDialogClaimDrawBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    this.userBalanceActionBar = rootView.findViewById(R.id.userBalanceActionBar);
    this.winnersHeader = rootView.findViewById(R.id.winnersHeader);
    this.myRewardLayout = rootView.findViewById(R.id.myRewardLayout);
    this.myRewardValue = rootView.findViewById(R.id.myRewardValue);
    this.myRewardIcon = rootView.findViewById(R.id.myRewardIcon);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.claimButton = rootView.findViewById(R.id.claimButton);
    this.myRankLayout = rootView.findViewById(R.id.myRankLayout);
    this.myRankRewardLayout = rootView.findViewById(R.id.myRankRewardLayout);
    this.rankLabel = rootView.findViewById(R.id.rankLabel);
    // Must stay after the myRankLayout assignment above, since the search starts from that field;
    // moved earlier, it would dereference a field not yet set.
    this.avatar = myRankLayout.findViewById(R.id.avatar);
    this.rewardValue = rootView.findViewById(R.id.rewardValue);
    this.rewardIcon = rootView.findViewById(R.id.rewardIcon);
    this.noRewardLayout = rootView.findViewById(R.id.noRewardLayout);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogClaimDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogClaimDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached. The cast below
    // requires the layout's root to be a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_claim_draw, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return new FragmentDialogClaimDrawBinding((android.widget.FrameLayout) root);
  }
}
