/*
 * Binds the piggy bank sheet, whose FrameLayout root holds the piggy's two halves with a center
 * view and a click area. It also exposes two finger-animation hints, an ad layout, an info layout
 * with a title and description, and a tickets animation with two ray images. The rest are a close
 * button, a claiming view, a progress view in its container, a reached button with two hints, and
 * a balance bar. The single inflate overload takes a parent and an attach flag, builds the tree
 * and passes the root to the private constructor, which resolves all twenty-three views by id.
 * viewModel is the one mutable member and starts out null.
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
import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.ClaimingView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;
import com.galvibex.android.app.view.piggy_bank.PiggyBankProgressView;
import com.galvibex.android.app.viewModel.PiggyBankViewModel;

/**
 * View binding for bottom_sheet_piggy_bank: the piggy's two halves and tap area, the ad button that
 * unlocks smashing it, the balance bar and the tickets' flight. The view model is kept for the sheet.
 */
public final class BottomSheetPiggyBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserBalanceActionBar userBalanceActionBar;

  @NonNull
  public final ImageView piggyLeftImage;

  @NonNull
  public final ImageView piggyRightImage;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View piggyCenterView;

  @NonNull
  public final FrameLayout piggyClickArea;

  /**
   * One of two NewFingerAnimationView hints; onboardingHint is the other, and each is found by its
   * own id.
   */
  @NonNull
  public final NewFingerAnimationView tapHintView;

  @NonNull
  public final ImageView watchAdButton;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView ticketsAnimationView;

  /**
   * raysImage and raysReverseImage are separate ImageViews, so each can be animated or hidden on
   * its own.
   */
  @NonNull
  public final ImageView raysImage;

  @NonNull
  public final ImageView raysReverseImage;

  @NonNull
  public final ImageView closeButton;

  /**
   * Named transactions but typed ClaimingView, the same type the profile sheet uses for its stats.
   */
  @NonNull
  public final ClaimingView transactions;

  @NonNull
  public final PiggyBankProgressView progressView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView descriptionText;

  /**
   * A custom ButtonView rather than a platform button, so its API is that class's.
   */
  @NonNull
  public final ButtonView reachedButton;

  @NonNull
  public final TextView progressHint;

  @NonNull
  public final TextView reachedHint;

  @NonNull
  public final NewFingerAnimationView onboardingHint;

  /**
   * Neither final nor looked up from the layout: nothing in this class assigns it, so it is null
   * until a caller sets it.
   */
  @Nullable
  public PiggyBankViewModel viewModel;

  /**
   * All twenty-three lookups run once, against this root; viewModel is left untouched.
   */
  private BottomSheetPiggyBankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.userBalanceActionBar = rootView.findViewById(R.id.userBalanceActionBar);
    this.piggyLeftImage = rootView.findViewById(R.id.piggyLeftImage);
    this.piggyRightImage = rootView.findViewById(R.id.piggyRightImage);
    this.piggyCenterView = rootView.findViewById(R.id.piggyCenterView);
    this.piggyClickArea = rootView.findViewById(R.id.piggyClickArea);
    this.tapHintView = rootView.findViewById(R.id.tapHintView);
    this.watchAdButton = rootView.findViewById(R.id.watchAdButton);
    this.adLayout = rootView.findViewById(R.id.adLayout);
    this.infoLayout = rootView.findViewById(R.id.infoLayout);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.ticketsAnimationView = rootView.findViewById(R.id.ticketsAnimationView);
    this.raysImage = rootView.findViewById(R.id.raysImage);
    this.raysReverseImage = rootView.findViewById(R.id.raysReverseImage);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.transactions = rootView.findViewById(R.id.transactions);
    this.progressView = rootView.findViewById(R.id.progressView);
    this.progressContainer = rootView.findViewById(R.id.progressContainer);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.reachedButton = rootView.findViewById(R.id.reachedButton);
    this.progressHint = rootView.findViewById(R.id.progressHint);
    this.reachedHint = rootView.findViewById(R.id.reachedHint);
    this.onboardingHint = rootView.findViewById(R.id.onboardingHint);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, so callers pass a parent or null with attachToParent false.
   * Attaching happens through addView, which needs a non-null parent, and the root must be a
   * FrameLayout for the cast.
   */
  @NonNull
  public static BottomSheetPiggyBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_piggy_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetPiggyBankBinding((FrameLayout) root);
  }
}
