/*
 * Abstract binding that holds a single ButtonView named button. It declares 0 observable fields,
 * both in LOCAL_FIELD_COUNT and in the count passed to the base class, and offers no inflate
 * method.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.button.ButtonView;

public abstract class ViewVideoOrTicketsButtonBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ButtonView button;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewVideoOrTicketsButtonBinding(DataBindingComponent _bindingComponent, View _root,
      ButtonView button) {
    super((Object) _bindingComponent, _root, 0);
    this.button = button;
  }
}
