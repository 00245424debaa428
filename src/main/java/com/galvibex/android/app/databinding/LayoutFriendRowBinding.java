/*
 * Abstract friend-row binding that takes its three views from the concrete subclass and keeps them
 * as final fields; nothing in this class fills them with data.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one invited friend's row: the avatar, the name and the nickname.
 */
public abstract class LayoutFriendRowBinding extends ViewDataBinding {
  /**
   * Count of observed local fields, set to 0 in the static block, matching the 0 passed to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final com.galvibex.android.app.view.BezelImageView avatar;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView nicknameText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutFriendRowBinding(DataBindingComponent _bindingComponent, View _root,
      com.galvibex.android.app.view.BezelImageView avatar,
      android.widget.TextView nameText,
      android.widget.TextView nicknameText) {
    // With 0 local fields, no observable can drive a rebind of this row.
    super((Object) _bindingComponent, _root, 0);
    this.avatar = avatar;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
  }
}
