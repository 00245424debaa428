/*
 * Base for the storage dialog binding: it keeps eleven view references handed in by a subclass and
 * observes nothing. It has no inflate or bind method and no bindable variables, so what reaches
 * each field depends only on the argument order the subclass uses.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the storage upgrade dialog: the capacity now and at most, and the upgrade button.
 */
public abstract class FragmentDialogUpgradeMiningStorageCapacityBinding extends ViewDataBinding {
  /**
   * Count of observable fields tracked by this binding, set to zero in the static block and
   * matching the 0 passed to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView upgradeBtn;

  @NonNull
  public final android.widget.ImageView closeBtn;

  @NonNull
  public final android.widget.ProgressBar storageProgress;

  @NonNull
  public final android.widget.TextView maxMiningCapacity;

  @NonNull
  public final android.widget.TextView actualMiningCapacity;

  @NonNull
  public final android.widget.ImageView actualMiningCapacityIcon;

  @NonNull
  public final android.widget.ImageView maxMiningCapacityIcon;

  @NonNull
  public final android.widget.ImageView upgradeIcon;

  @NonNull
  public final android.widget.TextView upgradeCurrency;

  @NonNull
  public final android.widget.TextView upgradeText;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar balanceView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters are stored in declared order, and several share a type (four TextViews, four
   * ImageViews), so swapping two, for example maxMiningCapacity and actualMiningCapacity, compiles
   * but puts each view in the other's field.
   */
  public FragmentDialogUpgradeMiningStorageCapacityBinding(DataBindingComponent _bindingComponent, View _root,
      com.galvibex.android.app.view.button.ButtonView upgradeBtn,
      android.widget.ImageView closeBtn,
      android.widget.ProgressBar storageProgress,
      android.widget.TextView maxMiningCapacity,
      android.widget.TextView actualMiningCapacity,
      android.widget.ImageView actualMiningCapacityIcon,
      android.widget.ImageView maxMiningCapacityIcon,
      android.widget.ImageView upgradeIcon,
      android.widget.TextView upgradeCurrency,
      android.widget.TextView upgradeText,
      com.galvibex.android.app.view.UserBalanceActionBar balanceView) {
    // The 0 registers no observable fields with ViewDataBinding, so these views change only when
    // code sets them.
    super((Object) _bindingComponent, _root, 0);
    this.upgradeBtn = upgradeBtn;
    this.closeBtn = closeBtn;
    this.storageProgress = storageProgress;
    this.maxMiningCapacity = maxMiningCapacity;
    this.actualMiningCapacity = actualMiningCapacity;
    this.actualMiningCapacityIcon = actualMiningCapacityIcon;
    this.maxMiningCapacityIcon = maxMiningCapacityIcon;
    this.upgradeIcon = upgradeIcon;
    this.upgradeCurrency = upgradeCurrency;
    this.upgradeText = upgradeText;
    this.balanceView = balanceView;
  }
}
