/*
 * Exposes the six views of the create-your-profile dialog as non-null fields and inflates that
 * layout. Subclasses pass the views in. inflate goes through ViewDataBinding.inflateInternal with
 * no parent and no binding component.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class FragmentDialogCreateYourProfileBinding extends ViewDataBinding {
  // views
  @NonNull
  public final BezelImageView avatar;
  @NonNull
  public final RecyclerView avatarList;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final EditText nickname;
  @NonNull
  public final TextView nicknameLabel;
  @NonNull
  public final ButtonView saveButton;

  public FragmentDialogCreateYourProfileBinding(DataBindingComponent _bindingComponent,
      View _root, BezelImageView avatar, RecyclerView avatarList,
      ImageView closeButton, EditText nickname, TextView nicknameLabel, ButtonView saveButton) {
    // Zero local field slots, because the layout observes no fields.
    super((Object) _bindingComponent, _root, 0);
    this.avatar = avatar;
    this.avatarList = avatarList;
    this.closeButton = closeButton;
    this.nickname = nickname;
    this.nicknameLabel = nicknameLabel;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentDialogCreateYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root; the last null means no binding
    // component is supplied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_create_your_profile, null, false, null);
  }
}
