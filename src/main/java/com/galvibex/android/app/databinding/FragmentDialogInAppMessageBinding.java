/*
 * Abstract base holding the in-app message dialog's five views, which a subclass supplies already
 * resolved. inflate creates the tree through ViewDataBinding.inflateInternal without a parent,
 * leaving placement to the caller.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;

/**
 * Binding for the in-app message dialog: close button, title, message, copy button and the
 * campaign's action button. It declares no bindable variables.
 */
public abstract class FragmentDialogInAppMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView actionButton;

  /**
   * The 0 passed on is the count of local observable fields. copyButton and actionButton are both
   * TextView, so their positions can be swapped without a compile error.
   */
  public FragmentDialogInAppMessageBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeBtn, TextView titleText, TextView messageText, TextView copyButton, TextView actionButton) {
    super((Object) _bindingComponent, _root, 0);
    this.closeBtn = closeBtn;
    this.titleText = titleText;
    this.messageText = messageText;
    this.copyButton = copyButton;
    this.actionButton = actionButton;
  }

  @NonNull
  public static FragmentDialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding must be an instance of this class, so the layout has to map to this
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_in_app_message, null, false, null);
  }
}
