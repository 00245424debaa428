/*
 * Holds the three views of the first-cash dialog and inflates that layout through DataBindingUtil.
 * Subclasses pass the views in. The constructor takes description, button and title in an order
 * different from the field order, so callers must match by position and type.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class FragmentDialogFirstCashBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ButtonView keepPlayingButton;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final TextView titleView;

  public FragmentDialogFirstCashBinding(DataBindingComponent _bindingComponent, View _root,
      TextView descriptionView, ButtonView keepPlayingButton,
      TextView titleView) {
    // Zero local fields: nothing in the layout is observed.
    super((Object) _bindingComponent, _root, 0);
    this.keepPlayingButton = keepPlayingButton;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentDialogFirstCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, returning the binding for a detached root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_first_cash, null, false);
  }
}
