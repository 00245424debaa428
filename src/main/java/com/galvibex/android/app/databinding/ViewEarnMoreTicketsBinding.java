/*
 * Gives typed access to the view_earn_more_tickets layout: seven HowToWinView rows and two
 * ImageViews under a LinearLayout root. The inflate overloads lead to bind, which also accepts a
 * root inflated elsewhere. bind looks up all nine children in one expression and passes the
 * results straight to the private constructor, whose final fields hold them for the life of the
 * holder. Code that configures the rows or handles taps on the two image views reads these shared
 * references.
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
 * View binding for view_earn_more_tickets: the rows of the ways to earn tickets, the how-to-win-cash button and the unlock-level row.
 */
public final class ViewEarnMoreTicketsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Each of the seven rows is the app's HowToWinView. The layout must declare every one of these
   * ids with that class, or the generic lookup's cast fails in bind.
   */
  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView missionsItem;

  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView playItem;

  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView inviteFriendsItem;

  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView spinWheelItem;

  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView playQuestsItem;

  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView levelUpItem;

  @NonNull
  public final com.galvibex.android.app.view.common.HowToWinView levelRewardsItem;

  /**
   * Only the two image views here are plain ImageViews. Click handling for them is attached by
   * whoever holds the binding, not by this class.
   */
  @NonNull
  public final android.widget.ImageView howToWinCashButton;

  @NonNull
  public final android.widget.ImageView unlockLevelItem;

  private ViewEarnMoreTicketsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.galvibex.android.app.view.common.HowToWinView missionsItem, @NonNull com.galvibex.android.app.view.common.HowToWinView playItem, @NonNull com.galvibex.android.app.view.common.HowToWinView inviteFriendsItem, @NonNull com.galvibex.android.app.view.common.HowToWinView spinWheelItem, @NonNull com.galvibex.android.app.view.common.HowToWinView playQuestsItem, @NonNull com.galvibex.android.app.view.common.HowToWinView levelUpItem, @NonNull com.galvibex.android.app.view.common.HowToWinView levelRewardsItem, @NonNull android.widget.ImageView howToWinCashButton, @NonNull android.widget.ImageView unlockLevelItem) {
    this.rootView = rootView;
    this.missionsItem = missionsItem;
    this.playItem = playItem;
    this.inviteFriendsItem = inviteFriendsItem;
    this.spinWheelItem = spinWheelItem;
    this.playQuestsItem = playQuestsItem;
    this.levelUpItem = levelUpItem;
    this.levelRewardsItem = levelRewardsItem;
    this.howToWinCashButton = howToWinCashButton;
    this.unlockLevelItem = unlockLevelItem;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEarnMoreTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEarnMoreTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_earn_more_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEarnMoreTicketsBinding bind(@NonNull View rootView) {
    // No lookup is checked before construction, so an id missing from the layout leaves its field
    // null instead of throwing. The arguments must stay in constructor order, because two
    // ImageViews and seven HowToWinViews share types and swapping them would still compile.
    return new ViewEarnMoreTicketsBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.missionsItem), rootView.findViewById(R.id.playItem), rootView.findViewById(R.id.inviteFriendsItem), rootView.findViewById(R.id.spinWheelItem), rootView.findViewById(R.id.playQuestsItem), rootView.findViewById(R.id.levelUpItem), rootView.findViewById(R.id.levelRewardsItem), rootView.findViewById(R.id.howToWinCashButton), rootView.findViewById(R.id.unlockLevelItem));
  }
}
