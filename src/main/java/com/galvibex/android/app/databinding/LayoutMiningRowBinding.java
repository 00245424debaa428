/*
 * Abstract data-binding holder for one mining event row. The constructor stores nine child views
 * in final fields that callers read, among them a card container, a custom action button and two
 * badge texts. It passes zero observable fields to the base class and declares no inflate method,
 * so instances come from the generated subclass.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one mining event's row: its picture, title, prize pool, time and action button.
 */
public abstract class LayoutMiningRowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Each field is assigned once, in the order of the constructor parameters. The generated
   * subclass must pass its arguments in that same order.
   */
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView actionButton;

  @NonNull
  public final android.widget.TextView prizePoolAmount;

  @NonNull
  public final android.widget.ImageView prizePoolImage;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView codeEntryBadge;

  @NonNull
  public final android.widget.TextView upgradeBadge;

  static {
    // Set to 0, the same count the constructor passes.
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutMiningRowBinding(DataBindingComponent _bindingComponent, View _root,
      android.widget.ImageView image,
      android.widget.TextView title,
      androidx.cardview.widget.CardView card,
      com.galvibex.android.app.view.button.ButtonView actionButton,
      android.widget.TextView prizePoolAmount,
      android.widget.ImageView prizePoolImage,
      android.widget.TextView timeText,
      android.widget.TextView codeEntryBadge,
      android.widget.TextView upgradeBadge) {
    // Tracks 0 observable local fields, so nothing in this row is observed.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
    this.card = card;
    this.actionButton = actionButton;
    this.prizePoolAmount = prizePoolAmount;
    this.prizePoolImage = prizePoolImage;
    this.timeText = timeText;
    this.codeEntryBadge = codeEntryBadge;
    this.upgradeBadge = upgradeBadge;
  }
}
