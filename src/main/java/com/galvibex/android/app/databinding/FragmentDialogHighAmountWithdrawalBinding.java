/*
 * Keeps the close button, continue button and title view of the high-amount-withdrawal dialog and
 * inflates its layout. The constructor takes the binding component in fourth place, between the
 * title and the continue button, so subclass calls must follow that order.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class FragmentDialogHighAmountWithdrawalBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final ButtonView continueButton;
  @NonNull
  public final TextView titleView;

  public FragmentDialogHighAmountWithdrawalBinding(View _root, ImageView closeButton,
      TextView titleView, DataBindingComponent _bindingComponent,
      ButtonView continueButton) {
    // The component is cast to Object for the superclass, and zero local fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentDialogHighAmountWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the caller places the returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_high_amount_withdrawal, null, false);
  }
}
