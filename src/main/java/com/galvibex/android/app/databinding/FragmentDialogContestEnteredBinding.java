/*
 * Holds typed references to four views of the contest-entered dialog and inflates that layout.
 * Subclasses supply the views through the constructor. inflate creates the layout through
 * DataBindingUtil, which returns the binding for it.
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
import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class FragmentDialogContestEnteredBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ButtonView closeButton;
  @NonNull
  public final TextView enteredTickets;
  @NonNull
  public final TextView enteredTicketsDoubleDot;
  @NonNull
  public final ImageView enteredTicketsIcon;

  public FragmentDialogContestEnteredBinding(DataBindingComponent _bindingComponent, View _root,
      ButtonView closeButton, TextView description, DialogTitleView dialogTitle,
      TextView enteredTickets, TextView enteredTicketsDoubleDot, ImageView enteredTicketsIcon,
      TextView subtitle) {
    // Zero local field slots, because the layout observes no fields.
    super((Object) _bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.enteredTickets = enteredTickets;
    this.enteredTicketsDoubleDot = enteredTicketsDoubleDot;
    this.enteredTicketsIcon = enteredTicketsIcon;
  }

  @NonNull
  public static FragmentDialogContestEnteredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root unattached, so the caller adds it to a
    // window or container itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_contest_entered, null, false);
  }
}
