/*
 * Abstract data-binding holder for a mining friend row, keeping final references to its avatar,
 * two text views and status icon. It declares no inflate method, so instances come from the
 * generated subclass.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one mining friend's row: the avatar, the name, the handle and the status icon.
 */
public abstract class LayoutMiningFriendRowBinding extends ViewDataBinding {
  /**
   * Fixed at 0 in the static block, the same observable-field count the constructor hands to the
   * base class.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final com.galvibex.android.app.view.BezelImageView avatar;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView handleText;

  @NonNull
  public final android.widget.ImageView statusIcon;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutMiningFriendRowBinding(DataBindingComponent _bindingComponent, View _root,
      com.galvibex.android.app.view.BezelImageView avatar,
      android.widget.TextView nameText,
      android.widget.TextView handleText,
      android.widget.ImageView statusIcon) {
    // Tracks 0 observable local fields for this row.
    super((Object) _bindingComponent, _root, 0);
    this.avatar = avatar;
    this.nameText = nameText;
    this.handleText = handleText;
    this.statusIcon = statusIcon;
  }
}
