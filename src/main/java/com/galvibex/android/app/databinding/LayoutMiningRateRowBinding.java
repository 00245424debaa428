/*
 * Abstract data-binding holder for the mining rate row, keeping final references to its rate text
 * and icon. It tracks no observables.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the mining rate row: the rate and the currency's icon.
 */
public abstract class LayoutMiningRateRowBinding extends ViewDataBinding {
  /**
   * Set to 0, matching the count passed to the base constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final android.widget.TextView miningRateText;

  @NonNull
  public final android.widget.ImageView miningRateIcon;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutMiningRateRowBinding(DataBindingComponent _bindingComponent, View _root,
      android.widget.TextView miningRateText,
      android.widget.ImageView miningRateIcon) {
    // Registers no observable fields for this row.
    super((Object) _bindingComponent, _root, 0);
    this.miningRateText = miningRateText;
    this.miningRateIcon = miningRateIcon;
  }
}
