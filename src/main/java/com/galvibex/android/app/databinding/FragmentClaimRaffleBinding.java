/*
 * Binds the raffle claim screen: either inflate overload builds fragment_claim_raffle, and the
 * private constructor resolves twenty-two child views by id against the LinearLayout root. The
 * views mix platform widgets, a Lottie animation view, a Konfetti view and app views, all written
 * with full class names so none of them needs an import. getRoot returns the root for the fragment
 * to show.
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
 * View binding for fragment_claim_raffle: the raffle's stamps and winning number, the reveal animation, the reward box and the claim buttons.
 */
public final class FragmentClaimRaffleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Same type as animationView; the two are told apart only by their ids.
   */
  @NonNull
  public final com.galvibex.android.app.view.RewardBoxView rewardBox;

  @NonNull
  public final android.widget.ImageView claimCashBtn;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.ImageView contactUsBtn;

  @NonNull
  public final android.widget.FrameLayout overlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stampsRecycler;

  @NonNull
  public final android.widget.ImageView raffleImage;

  @NonNull
  public final android.widget.TextView winningNumber;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceBar;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentLayout;

  @NonNull
  public final android.widget.FrameLayout prizeContainer;

  /**
   * A LottieAnimationView, the Lottie library's view for playing animations described in JSON
   * files.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationContainer;

  @NonNull
  public final android.widget.TextView resultText;

  @NonNull
  public final com.galvibex.android.app.view.RewardBoxView animationView;

  /**
   * A KonfettiView, the Konfetti library's view for drawing particle bursts.
   */
  @NonNull
  public final nl.dionsegijn.konfetti.KonfettiView celebrationView;

  @NonNull
  public final com.galvibex.android.app.view.RewardedVideoButtonsView rewardedVideoButtonsView;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.FrameLayout winningNumberLayout;

  @NonNull
  public final android.widget.TextView winningNumberLabel;

  @NonNull
  public final android.widget.FrameLayout yourNumbersLayout;

  @NonNull
  public final android.widget.FrameLayout contactUsLayout;

  @NonNull
  public final com.galvibex.android.app.view.common.TitleView dialogTitleView;

  /**
   * Each field comes from one findViewById on this root, run once, so the references are valid
   * only for this tree; a view added to the layout needs a field and a lookup here.
   */
  private FragmentClaimRaffleBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.rewardBox = rootView.findViewById(R.id.rewardBox);
    this.claimCashBtn = rootView.findViewById(R.id.claimCashBtn);
    this.progress = rootView.findViewById(R.id.progress);
    this.contactUsBtn = rootView.findViewById(R.id.contactUsBtn);
    this.overlay = rootView.findViewById(R.id.overlay);
    this.stampsRecycler = rootView.findViewById(R.id.stampsRecycler);
    this.raffleImage = rootView.findViewById(R.id.raffleImage);
    this.winningNumber = rootView.findViewById(R.id.winningNumber);
    this.userBalanceBar = rootView.findViewById(R.id.userBalanceBar);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.prizeContainer = rootView.findViewById(R.id.prizeContainer);
    this.animationContainer = rootView.findViewById(R.id.animationContainer);
    this.resultText = rootView.findViewById(R.id.resultText);
    this.animationView = rootView.findViewById(R.id.animationView);
    this.celebrationView = rootView.findViewById(R.id.celebrationView);
    this.rewardedVideoButtonsView = rootView.findViewById(R.id.rewardedVideoButtonsView);
    this.messageText = rootView.findViewById(R.id.messageText);
    this.winningNumberLayout = rootView.findViewById(R.id.winningNumberLayout);
    this.winningNumberLabel = rootView.findViewById(R.id.winningNumberLabel);
    this.yourNumbersLayout = rootView.findViewById(R.id.yourNumbersLayout);
    this.contactUsLayout = rootView.findViewById(R.id.contactUsLayout);
    this.dialogTitleView = rootView.findViewById(R.id.dialogTitleView);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimRaffleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_claim_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a LinearLayout or the cast throws ClassCastException.
    return new FragmentClaimRaffleBinding((android.widget.LinearLayout) root);
  }
}
