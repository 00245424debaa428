/*
 * Abstract binding that holds the money TextView and declares no observable fields; it has no
 * inflate method, so it is built only through a subclass constructor.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTotalPrizeGivenAwayBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView money;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewTotalPrizeGivenAwayBinding(DataBindingComponent _bindingComponent, View _root,
      TextView money) {
    super((Object) _bindingComponent, _root, 0);
    this.money = money;
  }
}
