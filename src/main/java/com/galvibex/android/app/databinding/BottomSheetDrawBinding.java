/*
 * Declares the typed view fields of a data-binding layout. The class is abstract, so
 * DataBindingUtil builds a concrete subclass whose constructor must call this one with every view.
 * The constructor stores each view in a final field. inflate() creates the layout without a
 * parent, so the caller attaches getRoot() itself.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.ManualContestInfoRowView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;

/**
 * The draw sheet: the draw's header (image, name, description, link, entry fee, end time, players),
 * the prizes, the info section, the locked layer, the enter button and the onboarding overlay with
 * its two cards and finger animations. Observes no fields.
 */
public abstract class BottomSheetDrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView contestDescription;

  @NonNull
  public final ImageView contestImage;

  @NonNull
  public final LinearLayout contestLink;

  @NonNull
  public final TextView contestName;

  @NonNull
  public final ButtonView continueBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endTimestamp;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final ImageView entryFeeIcon;

  /**
   * Four finger animation views are kept as separate fields. Nothing in this class ties any of
   * them to a particular onboarding card.
   */
  @NonNull
  public final NewFingerAnimationView fingerAnimation1;

  @NonNull
  public final NewFingerAnimationView fingerAnimation2;

  @NonNull
  public final NewFingerAnimationView fingerAnimation3;

  @NonNull
  public final NewFingerAnimationView fingerAnimation4;

  @NonNull
  public final TextView firstPrize;

  @NonNull
  public final TextView firstPrizeTitle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout lockedLayout;

  @NonNull
  public final ManualContestInfoRowView manualContestInfoView;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout onboardingLayout;

  @NonNull
  public final LinearLayout onboardingLayout1;

  @NonNull
  public final LinearLayout onboardingLayout2;

  @NonNull
  public final ImageView prizePoolImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final TextView url;

  @NonNull
  public final UserBalanceActionBar userBalanceActionBar;

  @NonNull
  public final TextView usersCount;

  /**
   * Every view arrives ready-made; the constructor only stores them and looks nothing up. The cast
   * to Object in the call below selects the superclass constructor whose first parameter is
   * Object.
   */
  public BottomSheetDrawBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout rootLayout,
      TextView contestDescription,
      ImageView contestImage,
      LinearLayout contestLink,
      TextView contestName,
      ButtonView continueBtn,
      TextView description,
      TextView endTimestamp,
      TextView entryFee,
      ImageView entryFeeIcon,
      NewFingerAnimationView fingerAnimation1,
      NewFingerAnimationView fingerAnimation2,
      NewFingerAnimationView fingerAnimation3,
      NewFingerAnimationView fingerAnimation4,
      TextView firstPrize,
      TextView firstPrizeTitle,
      LinearLayout infoLayout,
      LoadingView loadingView,
      FrameLayout lockedLayout,
      ManualContestInfoRowView manualContestInfoView,
      TextView name,
      FrameLayout onboardingLayout,
      LinearLayout onboardingLayout1,
      LinearLayout onboardingLayout2,
      ImageView prizePoolImage,
      NestedScrollView scrollView,
      LinearLayout secondaryLayout,
      TextView url,
      UserBalanceActionBar userBalanceActionBar,
      TextView usersCount) {
    // Passing 0 declares no observable local fields, so nothing registered here triggers a rebind.
    // Every change to these views is made by the code holding the binding.
    super((Object) _bindingComponent, _root, 0);
    // Fields and parameters correspond one for one. Adding or removing a view means changing the
    // field list, this parameter list and the constructor call together.
    this.rootLayout = rootLayout;
    this.contestDescription = contestDescription;
    this.contestImage = contestImage;
    this.contestLink = contestLink;
    this.contestName = contestName;
    this.continueBtn = continueBtn;
    this.description = description;
    this.endTimestamp = endTimestamp;
    this.entryFee = entryFee;
    this.entryFeeIcon = entryFeeIcon;
    this.fingerAnimation1 = fingerAnimation1;
    this.fingerAnimation2 = fingerAnimation2;
    this.fingerAnimation3 = fingerAnimation3;
    this.fingerAnimation4 = fingerAnimation4;
    this.firstPrize = firstPrize;
    this.firstPrizeTitle = firstPrizeTitle;
    this.infoLayout = infoLayout;
    this.loadingView = loadingView;
    this.lockedLayout = lockedLayout;
    this.manualContestInfoView = manualContestInfoView;
    this.name = name;
    this.onboardingLayout = onboardingLayout;
    this.onboardingLayout1 = onboardingLayout1;
    this.onboardingLayout2 = onboardingLayout2;
    this.prizePoolImage = prizePoolImage;
    this.scrollView = scrollView;
    this.secondaryLayout = secondaryLayout;
    this.url = url;
    this.userBalanceActionBar = userBalanceActionBar;
    this.usersCount = usersCount;
  }

  /**
   * The result type comes from the call site's generic inference. With a null parent and
   * attachToRoot false, the returned binding's root is not yet in any container.
   */
  @NonNull
  public static BottomSheetDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_draw, null, false);
  }
}
