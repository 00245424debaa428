/*
 * View binding for the extra-reward dialog that looks up all nine child views by id once, in the
 * private constructor, and exposes them as public final fields alongside the LinearLayout root.
 * Both inflate methods end there: the layout is inflated detached from the parent, optionally
 * added to it, then cast to LinearLayout and passed to the constructor.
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
 * View binding for layout_extra_reward_unlocked_dialog: the lucky-multiplier compose, balance bar, rewarded video buttons, reward box, the three prize images, konfetti and the lottie stars.
 */
public final class LayoutExtraRewardUnlockedDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar ticketsView;

  @NonNull
  public final com.galvibex.android.app.view.RewardedVideoButtonsView rewardedVideoButtons;

  @NonNull
  public final com.galvibex.android.app.view.RewardBoxView rewardBox;

  @NonNull
  public final com.galvibex.android.app.view.BezelImageView image1;

  @NonNull
  public final com.galvibex.android.app.view.BezelImageView image2;

  @NonNull
  public final com.galvibex.android.app.view.BezelImageView image3;

  @NonNull
  public final nl.dionsegijn.konfetti.KonfettiView konfetti;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieContainer;

  private LayoutExtraRewardUnlockedDialogBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the root's subtree, so an id used twice in the layout yields the first
    // match in findViewById's traversal order.
    this.composeView = rootView.findViewById(R.id.composeView);
    this.ticketsView = rootView.findViewById(R.id.ticketsView);
    this.rewardedVideoButtons = rootView.findViewById(R.id.rewardedVideoButtons);
    this.rewardBox = rootView.findViewById(R.id.rewardBox);
    this.image1 = rootView.findViewById(R.id.image1);
    this.image2 = rootView.findViewById(R.id.image2);
    this.image3 = rootView.findViewById(R.id.image3);
    this.konfetti = rootView.findViewById(R.id.konfetti);
    this.lottieContainer = rootView.findViewById(R.id.lottieContainer);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraRewardUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraRewardUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and the cast below depends on that.
    View root = inflater.inflate(R.layout.layout_extra_reward_unlocked_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new LayoutExtraRewardUnlockedDialogBinding((android.widget.LinearLayout) root);
  }
}
