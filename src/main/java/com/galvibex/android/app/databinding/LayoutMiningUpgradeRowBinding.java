/*
 * Abstract data-binding holder for a mining upgrade row, storing twenty-one child views in final
 * fields. These include the buy button and level text, name and icons, current and upgrade speed
 * texts with their rate icons, and a set of FrameLayouts for the row's states. Callers and the
 * generated subclass read these fields. The base class tracks no observables, and no inflate
 * method is declared here.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one mining upgrade's row: its level, speeds, state layouts and buy button.
 */
public abstract class LayoutMiningUpgradeRowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView buyButton;

  @NonNull
  public final android.widget.TextView levelText;

  /**
   * This is a NestedScrollView, not a plain container, so the content inside it can scroll.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView contentLayout;

  @NonNull
  public final android.widget.ImageView lockIcon;

  @NonNull
  public final android.widget.ImageView infoIcon;

  /**
   * The only view the generated subclass writes, using the bound upgrade's name.
   */
  @NonNull
  public final android.widget.TextView upgradeName;

  @NonNull
  public final android.widget.ImageView upgradeIcon;

  @NonNull
  public final android.widget.TextView currentSpeedText;

  @NonNull
  public final android.widget.ImageView miningRateIcon;

  @NonNull
  public final android.widget.TextView upgradeSpeedText;

  @NonNull
  public final android.widget.ImageView upgradeMiningRateIcon;

  /**
   * Six FrameLayout containers appear in this group: end time, expired, cooldown, speed upgrade,
   * max level and required level. This binding sets none of their visibility, so the caller
   * decides which are shown.
   */
  @NonNull
  public final android.widget.FrameLayout endTimeLayout;

  @NonNull
  public final android.widget.TextView endTimeText;

  @NonNull
  public final android.widget.FrameLayout expiredLayout;

  @NonNull
  public final android.widget.FrameLayout cooldownLayout;

  @NonNull
  public final android.widget.TextView cooldownText;

  @NonNull
  public final android.widget.FrameLayout speedUpgradeLayout;

  @NonNull
  public final android.widget.FrameLayout maxLevelLayout;

  @NonNull
  public final android.widget.FrameLayout requiredLevelLayout;

  @NonNull
  public final android.widget.TextView requiredLevelText;

  @NonNull
  public final android.widget.TextView requiredUpgradeNameText;

  static {
    // Set to 0, matching the base constructor's count.
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutMiningUpgradeRowBinding(DataBindingComponent _bindingComponent, View _root,
      com.galvibex.android.app.view.button.ButtonView buyButton,
      android.widget.TextView levelText,
      androidx.core.widget.NestedScrollView contentLayout,
      android.widget.ImageView lockIcon,
      android.widget.ImageView infoIcon,
      android.widget.TextView upgradeName,
      android.widget.ImageView upgradeIcon,
      android.widget.TextView currentSpeedText,
      android.widget.ImageView miningRateIcon,
      android.widget.TextView upgradeSpeedText,
      android.widget.ImageView upgradeMiningRateIcon,
      android.widget.FrameLayout endTimeLayout,
      android.widget.TextView endTimeText,
      android.widget.FrameLayout expiredLayout,
      android.widget.FrameLayout cooldownLayout,
      android.widget.TextView cooldownText,
      android.widget.FrameLayout speedUpgradeLayout,
      android.widget.FrameLayout maxLevelLayout,
      android.widget.FrameLayout requiredLevelLayout,
      android.widget.TextView requiredLevelText,
      android.widget.TextView requiredUpgradeNameText) {
    // Tracks 0 observable local fields. The parameters are assigned in declaration order, and the
    // subclass's super call must follow that order exactly because many share a type.
    super((Object) _bindingComponent, _root, 0);
    this.buyButton = buyButton;
    this.levelText = levelText;
    this.contentLayout = contentLayout;
    this.lockIcon = lockIcon;
    this.infoIcon = infoIcon;
    this.upgradeName = upgradeName;
    this.upgradeIcon = upgradeIcon;
    this.currentSpeedText = currentSpeedText;
    this.miningRateIcon = miningRateIcon;
    this.upgradeSpeedText = upgradeSpeedText;
    this.upgradeMiningRateIcon = upgradeMiningRateIcon;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.expiredLayout = expiredLayout;
    this.cooldownLayout = cooldownLayout;
    this.cooldownText = cooldownText;
    this.speedUpgradeLayout = speedUpgradeLayout;
    this.maxLevelLayout = maxLevelLayout;
    this.requiredLevelLayout = requiredLevelLayout;
    this.requiredLevelText = requiredLevelText;
    this.requiredUpgradeNameText = requiredUpgradeNameText;
  }
}
