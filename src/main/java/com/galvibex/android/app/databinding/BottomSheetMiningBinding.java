/*
 * Wraps the inflated bottom_sheet_mining layout so the mining sheet reaches its views through
 * typed fields instead of looking them up by id each time. inflate inflates the layout detached
 * and optionally adds it to parent. The private constructor then runs findViewById on the root
 * once per field and keeps the results. Several fields are filled from the same id, so two names
 * can hold one view object. The root must be a LinearLayout, or the cast in inflate fails before
 * any field is set.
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
 * View binding for bottom_sheet_mining: one mining event's pool, session, storage, booster and
 * upgrades, with the onboarding overlay. The sheet's code names three views twice: btnClaim is
 * upgradeStorageButton, btnBoost is boosterButton and actionButton is miningButton.
 */
public final class BottomSheetMiningBinding implements ViewBinding {
  /**
   * The inflated layout's top view and the only view not found by id. getRoot returns it, and
   * every other field is looked up beneath it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Fields typed with the app's own view classes rely on findViewById's generic return being cast
   * on assignment in the constructor. A layout element of another class therefore makes
   * construction throw ClassCastException.
   */
  @NonNull
  public final com.galvibex.android.app.view.LoadingView loadingView;

  @NonNull
  public final android.widget.FrameLayout contentView;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentLayout;

  @NonNull
  public final android.widget.FrameLayout onboardingOverlay;

  /**
   * onboardingTooltip, onboardingCoveredView, llBoost, llRewarded and the onboarding step views
   * are typed plain View. Any view class in the layout fits them, but callers get only View
   * methods without a cast.
   */
  @NonNull
  public final android.view.View onboardingTooltip;

  @NonNull
  public final android.view.View onboardingCoveredView;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  /**
   * pulseView, upgradeFingerAnimation and boostFingerAnimation share one class but each has its
   * own id. Setting up one of them does not touch the others.
   */
  @NonNull
  public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView pulseView;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar refreshLayout;

  @NonNull
  public final android.widget.TextView prizePoolText;

  @NonNull
  public final android.widget.ImageView prizePoolImage;

  @NonNull
  public final android.widget.ImageView inviteFriendsIcon;

  @NonNull
  public final android.widget.ImageView upgradeIcon;

  @NonNull
  public final android.widget.TextView prizePoolCurrencyText;

  @NonNull
  public final android.widget.TextView miningNameText;

  @NonNull
  public final android.widget.TextView miningDescriptionText;

  @NonNull
  public final android.widget.ImageView promoButton;

  @NonNull
  public final android.widget.TextView minedPercentText;

  @NonNull
  public final android.widget.TextView endsInText;

  @NonNull
  public final android.widget.ImageView totalMinedImage;

  @NonNull
  public final android.widget.TextView totalMinedCurrencyText;

  @NonNull
  public final android.widget.TextView currentSessionText;

  @NonNull
  public final android.widget.TextView miningDatesText;

  @NonNull
  public final android.widget.TextView miningStartsInText;

  /**
   * A second pool text, image and currency text with ids of their own. A value set on
   * prizePoolText is not carried over here, so both sets must be filled.
   */
  @NonNull
  public final android.widget.TextView prizePoolText2;

  @NonNull
  public final android.widget.ImageView prizePoolImage2;

  @NonNull
  public final android.widget.TextView prizePoolCurrencyText2;

  @NonNull
  public final android.widget.TextView miningRateText;

  @NonNull
  public final android.widget.ImageView mininingRateIcon;

  @NonNull
  public final android.widget.TextView activeMinersText;

  @NonNull
  public final android.widget.TextView friendsCountText;

  @NonNull
  public final android.widget.TextView inviteFriendsRateText;

  @NonNull
  public final android.widget.TextView upgradeRateText;

  @NonNull
  public final android.widget.TextView minToClaimText;

  @NonNull
  public final android.widget.ImageView minToClaimIcon;

  /**
   * The not-reached text, icon and currency text are separate views from minToClaimText and
   * minToClaimIcon. Each state's views must be filled independently.
   */
  @NonNull
  public final android.widget.TextView minToClaimNotReachedText;

  @NonNull
  public final android.widget.ImageView minToClaimNotReachedIcon;

  @NonNull
  public final android.widget.TextView minToClaimNotReachedCurrencyText;

  @NonNull
  public final android.widget.TextView boosterDescriptionText;

  @NonNull
  public final android.widget.TextView boosterMultiplierText;

  @NonNull
  public final android.widget.TextView boosterDurationText;

  @NonNull
  public final android.widget.FrameLayout miningDescriptionLayout;

  @NonNull
  public final android.widget.FrameLayout inviteFriendsLayout;

  @NonNull
  public final android.widget.FrameLayout upgradeLayout;

  @NonNull
  public final android.widget.FrameLayout fullyMinedLayout;

  @NonNull
  public final android.widget.FrameLayout notificationsEnabledLayout;

  @NonNull
  public final android.widget.FrameLayout enableNotificationsLayout;

  @NonNull
  public final android.widget.FrameLayout miningStatsLayout;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView upgradeStorageButton;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView boosterButton;

  @NonNull
  public final android.widget.FrameLayout minToClaimNotReachedLayout;

  @NonNull
  public final android.widget.FrameLayout maxToClaimLayout;

  @NonNull
  public final android.widget.FrameLayout storageLayout;

  @NonNull
  public final android.widget.FrameLayout storageButtonsLayout;

  @NonNull
  public final android.widget.FrameLayout miningPoolLayout;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView miningButton;

  @NonNull
  public final android.widget.FrameLayout countdownLayout;

  @NonNull
  public final android.widget.FrameLayout miningNotStartedLayout;

  @NonNull
  public final android.widget.FrameLayout minToClaimLayout;

  @NonNull
  public final android.widget.FrameLayout maxRateReachedLayout;

  @NonNull
  public final android.widget.FrameLayout miningSessionEndedLayout;

  @NonNull
  public final android.widget.FrameLayout miningInfoLayout;

  @NonNull
  public final android.widget.FrameLayout miningProgressLayout;

  @NonNull
  public final android.widget.FrameLayout miningHintLayout;

  @NonNull
  public final android.widget.FrameLayout lockedLayout;

  @NonNull
  public final android.widget.ImageView lockedIcon;

  @NonNull
  public final android.widget.FrameLayout eventCardLayout;

  @NonNull
  public final android.widget.FrameLayout eventDetailsLayout;

  @NonNull
  public final android.widget.TextView fullyMinedText;

  @NonNull
  public final android.widget.FrameLayout activeMinersLayout;

  @NonNull
  public final android.widget.FrameLayout speedImprovementsLayout;

  @NonNull
  public final android.widget.ImageView activeMinersIndicator;

  @NonNull
  public final android.widget.TextView speedImprovementsText;

  @NonNull
  public final android.widget.TextView speedCapText;

  @NonNull
  public final android.widget.ImageView maxStorageImage;

  @NonNull
  public final android.widget.ImageView maxToClaimIcon;

  @NonNull
  public final android.widget.TextView maxToClaimText;

  @NonNull
  public final android.widget.FrameLayout miningRateLayout;

  /**
   * Found by R.id.miningButton, so this is miningButton under a second name. A View holds a single
   * OnClickListener, so a listener set through either name replaces the one set through the other.
   */
  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView actionButton;

  /**
   * Found by R.id.boosterButton, so this is boosterButton under a second name. The single-listener
   * rule noted on actionButton holds here as well.
   */
  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView btnBoost;

  /**
   * llBooster, llTokenMined5 and llTokenMined6 are typed TextView, unlike llBoost and llRewarded.
   * Only these three take setText without a cast.
   */
  @NonNull
  public final android.widget.TextView llBooster;

  @NonNull
  public final android.view.View llBoost;

  @NonNull
  public final android.widget.TextView llTokenMined5;

  @NonNull
  public final android.widget.TextView llTokenMined6;

  @NonNull
  public final android.view.View llRewarded;

  @NonNull
  public final android.widget.TextView tvTotalMined;

  @NonNull
  public final android.widget.TextView tvSessionMined;

  /**
   * Its progress and max are whatever the layout declares until the caller sets them. The binding
   * applies no values of its own.
   */
  @NonNull
  public final android.widget.ProgressBar sessionProgressBar;

  @NonNull
  public final android.view.View onboardingStartStep;

  @NonNull
  public final android.view.View onboardingUpgradeStep;

  @NonNull
  public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView upgradeFingerAnimation;

  @NonNull
  public final android.view.View onboardingBoostStep;

  @NonNull
  public final android.widget.TextView onboardingBoostText;

  @NonNull
  public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView boostFingerAnimation;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar toolbar;

  @NonNull
  public final android.widget.ImageView infoBtn;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView btnStart;

  /**
   * btnCancel is typed TextView rather than ButtonView like btnStart. Only TextView and View calls
   * reach it without a cast.
   */
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView tvSpeedUpgrade;

  @NonNull
  public final android.widget.TextView tvStorageUpgrade;

  @NonNull
  public final android.widget.TextView tvCustomUpgrade;

  /**
   * Found by R.id.upgradeStorageButton, so this is upgradeStorageButton under a second name. A
   * listener or text set through one name replaces what was set through the other.
   */
  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView btnClaim;

  @NonNull
  public final android.widget.TextView popupButton;

  @NonNull
  public final android.widget.FrameLayout popupLayout;

  /**
   * Fills every field with one findViewById call on rootView. Each call searches the whole tree
   * below the root, so a view can sit at any depth. Lookups that share an id return the same view,
   * which is how the aliased fields come to share objects. No lookup depends on another, so their
   * order does not matter. The binding sets no text, visibility or listener, so each view starts
   * as the layout file declares it. Fields are filled once and never looked up again, so a view
   * swapped into the tree later is not seen here.
   */
  private BottomSheetMiningBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.onboardingOverlay = rootView.findViewById(R.id.onboardingOverlay);
    this.onboardingTooltip = rootView.findViewById(R.id.onboardingTooltip);
    this.onboardingCoveredView = rootView.findViewById(R.id.onboardingCoveredView);
    this.headerLayout = rootView.findViewById(R.id.headerLayout);
    this.pulseView = rootView.findViewById(R.id.pulseView);
    this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
    this.prizePoolText = rootView.findViewById(R.id.prizePoolText);
    this.prizePoolImage = rootView.findViewById(R.id.prizePoolImage);
    this.inviteFriendsIcon = rootView.findViewById(R.id.inviteFriendsIcon);
    this.upgradeIcon = rootView.findViewById(R.id.upgradeIcon);
    this.prizePoolCurrencyText = rootView.findViewById(R.id.prizePoolCurrencyText);
    this.miningNameText = rootView.findViewById(R.id.miningNameText);
    this.miningDescriptionText = rootView.findViewById(R.id.miningDescriptionText);
    this.promoButton = rootView.findViewById(R.id.promoButton);
    this.minedPercentText = rootView.findViewById(R.id.minedPercentText);
    this.endsInText = rootView.findViewById(R.id.endsInText);
    this.totalMinedImage = rootView.findViewById(R.id.totalMinedImage);
    this.totalMinedCurrencyText = rootView.findViewById(R.id.totalMinedCurrencyText);
    this.currentSessionText = rootView.findViewById(R.id.currentSessionText);
    this.miningDatesText = rootView.findViewById(R.id.miningDatesText);
    this.miningStartsInText = rootView.findViewById(R.id.miningStartsInText);
    this.prizePoolText2 = rootView.findViewById(R.id.prizePoolText2);
    this.prizePoolImage2 = rootView.findViewById(R.id.prizePoolImage2);
    this.prizePoolCurrencyText2 = rootView.findViewById(R.id.prizePoolCurrencyText2);
    this.miningRateText = rootView.findViewById(R.id.miningRateText);
    this.mininingRateIcon = rootView.findViewById(R.id.mininingRateIcon);
    this.activeMinersText = rootView.findViewById(R.id.activeMinersText);
    this.friendsCountText = rootView.findViewById(R.id.friendsCountText);
    this.inviteFriendsRateText = rootView.findViewById(R.id.inviteFriendsRateText);
    this.upgradeRateText = rootView.findViewById(R.id.upgradeRateText);
    this.minToClaimText = rootView.findViewById(R.id.minToClaimText);
    this.minToClaimIcon = rootView.findViewById(R.id.minToClaimIcon);
    this.minToClaimNotReachedText = rootView.findViewById(R.id.minToClaimNotReachedText);
    this.minToClaimNotReachedIcon = rootView.findViewById(R.id.minToClaimNotReachedIcon);
    this.minToClaimNotReachedCurrencyText = rootView.findViewById(R.id.minToClaimNotReachedCurrencyText);
    this.boosterDescriptionText = rootView.findViewById(R.id.boosterDescriptionText);
    this.boosterMultiplierText = rootView.findViewById(R.id.boosterMultiplierText);
    this.boosterDurationText = rootView.findViewById(R.id.boosterDurationText);
    this.miningDescriptionLayout = rootView.findViewById(R.id.miningDescriptionLayout);
    this.inviteFriendsLayout = rootView.findViewById(R.id.inviteFriendsLayout);
    this.upgradeLayout = rootView.findViewById(R.id.upgradeLayout);
    this.fullyMinedLayout = rootView.findViewById(R.id.fullyMinedLayout);
    this.notificationsEnabledLayout = rootView.findViewById(R.id.notificationsEnabledLayout);
    this.enableNotificationsLayout = rootView.findViewById(R.id.enableNotificationsLayout);
    this.miningStatsLayout = rootView.findViewById(R.id.miningStatsLayout);
    this.upgradeStorageButton = rootView.findViewById(R.id.upgradeStorageButton);
    this.boosterButton = rootView.findViewById(R.id.boosterButton);
    this.minToClaimNotReachedLayout = rootView.findViewById(R.id.minToClaimNotReachedLayout);
    this.maxToClaimLayout = rootView.findViewById(R.id.maxToClaimLayout);
    this.storageLayout = rootView.findViewById(R.id.storageLayout);
    this.storageButtonsLayout = rootView.findViewById(R.id.storageButtonsLayout);
    this.miningPoolLayout = rootView.findViewById(R.id.miningPoolLayout);
    this.miningButton = rootView.findViewById(R.id.miningButton);
    this.countdownLayout = rootView.findViewById(R.id.countdownLayout);
    this.miningNotStartedLayout = rootView.findViewById(R.id.miningNotStartedLayout);
    this.minToClaimLayout = rootView.findViewById(R.id.minToClaimLayout);
    this.maxRateReachedLayout = rootView.findViewById(R.id.maxRateReachedLayout);
    this.miningSessionEndedLayout = rootView.findViewById(R.id.miningSessionEndedLayout);
    this.miningInfoLayout = rootView.findViewById(R.id.miningInfoLayout);
    this.miningProgressLayout = rootView.findViewById(R.id.miningProgressLayout);
    this.miningHintLayout = rootView.findViewById(R.id.miningHintLayout);
    this.lockedLayout = rootView.findViewById(R.id.lockedLayout);
    this.lockedIcon = rootView.findViewById(R.id.lockedIcon);
    this.eventCardLayout = rootView.findViewById(R.id.eventCardLayout);
    this.eventDetailsLayout = rootView.findViewById(R.id.eventDetailsLayout);
    this.fullyMinedText = rootView.findViewById(R.id.fullyMinedText);
    this.activeMinersLayout = rootView.findViewById(R.id.activeMinersLayout);
    this.speedImprovementsLayout = rootView.findViewById(R.id.speedImprovementsLayout);
    this.activeMinersIndicator = rootView.findViewById(R.id.activeMinersIndicator);
    this.speedImprovementsText = rootView.findViewById(R.id.speedImprovementsText);
    this.speedCapText = rootView.findViewById(R.id.speedCapText);
    this.maxStorageImage = rootView.findViewById(R.id.maxStorageImage);
    this.maxToClaimIcon = rootView.findViewById(R.id.maxToClaimIcon);
    this.maxToClaimText = rootView.findViewById(R.id.maxToClaimText);
    this.miningRateLayout = rootView.findViewById(R.id.miningRateLayout);
    this.actionButton = rootView.findViewById(R.id.miningButton);
    this.btnBoost = rootView.findViewById(R.id.boosterButton);
    this.llBooster = rootView.findViewById(R.id.llBooster);
    this.llBoost = rootView.findViewById(R.id.llBoost);
    this.llTokenMined5 = rootView.findViewById(R.id.llTokenMined5);
    this.llTokenMined6 = rootView.findViewById(R.id.llTokenMined6);
    this.llRewarded = rootView.findViewById(R.id.llRewarded);
    this.tvTotalMined = rootView.findViewById(R.id.tvTotalMined);
    this.tvSessionMined = rootView.findViewById(R.id.tvSessionMined);
    this.sessionProgressBar = rootView.findViewById(R.id.sessionProgressBar);
    this.onboardingStartStep = rootView.findViewById(R.id.onboardingStartStep);
    this.onboardingUpgradeStep = rootView.findViewById(R.id.onboardingUpgradeStep);
    this.upgradeFingerAnimation = rootView.findViewById(R.id.upgradeFingerAnimation);
    this.onboardingBoostStep = rootView.findViewById(R.id.onboardingBoostStep);
    this.onboardingBoostText = rootView.findViewById(R.id.onboardingBoostText);
    this.boostFingerAnimation = rootView.findViewById(R.id.boostFingerAnimation);
    // One balance bar: the sheet sets it up as toolbar and refreshes it as refreshLayout.
    this.toolbar = rootView.findViewById(R.id.refreshLayout);
    this.infoBtn = rootView.findViewById(R.id.infoBtn);
    this.btnStart = rootView.findViewById(R.id.btnStart);
    this.btnCancel = rootView.findViewById(R.id.btnCancel);
    this.tvSpeedUpgrade = rootView.findViewById(R.id.tvSpeedUpgrade);
    this.tvStorageUpgrade = rootView.findViewById(R.id.tvStorageUpgrade);
    this.tvCustomUpgrade = rootView.findViewById(R.id.tvCustomUpgrade);
    this.btnClaim = rootView.findViewById(R.id.upgradeStorageButton);
    this.popupButton = rootView.findViewById(R.id.popupButton);
    this.popupLayout = rootView.findViewById(R.id.popupLayout);
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. The caller shows this view, and every
   * field is a descendant of it.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_mining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a LinearLayout or this cast throws ClassCastException. The
    // constructor then fills all fields from that root.
    return new BottomSheetMiningBinding((android.widget.LinearLayout) root);
  }
}
