/*
 * Holds direct references to the views of one inflated layout, each looked up once by id so
 * callers need not search the tree. inflate() builds the layout with no parent, and the
 * constructor finds each view under the root LinearLayout. getRoot() returns that root for the
 * caller to attach. The fragment field is the only mutable member.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment;
import com.galvibex.android.app.view.ClaimingView;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * View binding for bottom_sheet_asset_leaderboard: the balance bar, the partner, the time left,
 * the compose content and the join button.
 */
public final class BottomSheetAssetLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserBalanceActionBar profileView;

  @NonNull
  public final ButtonView joinTournamentButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final ClaimingView leaderboard;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final View headerView;

  @NonNull
  public final FrameLayout partnerLayout;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final ImageView assetIcon;

  /**
   * Starts null and nothing in this class sets it, so code that reads it must handle null.
   */
  @Nullable
  public AssetLeaderboardBottomSheetFragment fragment;

  private BottomSheetAssetLeaderboardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the root and its descendants. An id absent from the layout yields null
    // despite the @NonNull marking.
    this.profileView = rootView.findViewById(R.id.profileView);
    this.joinTournamentButton = rootView.findViewById(R.id.joinTournamentButton);
    this.composeView = rootView.findViewById(R.id.composeView);
    this.tvTimeLeft = rootView.findViewById(R.id.tvTimeLeft);
    this.leaderboard = rootView.findViewById(R.id.leaderboard);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.headerView = rootView.findViewById(R.id.headerView);
    this.partnerLayout = rootView.findViewById(R.id.partnerLayout);
    this.partnerIcon = rootView.findViewById(R.id.partnerIcon);
    this.partnerName = rootView.findViewById(R.id.partnerName);
    this.timeLeftText = rootView.findViewById(R.id.timeLeftText);
    this.assetIcon = rootView.findViewById(R.id.assetIcon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAssetLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root gets no layout params from a container.
    // The cast requires the layout's root element to be a LinearLayout and throws
    // ClassCastException otherwise.
    View root = inflater.inflate(R.layout.bottom_sheet_asset_leaderboard, null, false);
    return new BottomSheetAssetLeaderboardBinding((LinearLayout) root);
  }
}
