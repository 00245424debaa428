/*
 * Declares the edit-profile bottom sheet binding, which exposes fifteen views of the layout as
 * non-null final fields. These include an avatar with an add-photo control, editable name, surname
 * and nickname fields with their labels and headers, an email row, a save button and a balance
 * bar. A subclass sets every field once through the constructor. inflate builds the layout through
 * ViewDataBinding.inflateInternal with no binding component. No observable fields are tracked.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class BottomSheetEditProfileBinding extends ViewDataBinding {
    /**
     * No observables are watched; the constructor passes the same zero to the base class.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView addPhoto;

    @NonNull
    public final BezelImageView avatar;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * email is a TextView, unlike name, surname and nickname, which are EditText, so it is shown
     * rather than typed into.
     */
    @NonNull
    public final TextView email;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView nameHeader;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText nickname;

    @NonNull
    public final TextView nicknameHeader;

    @NonNull
    public final TextView nicknameLabel;

    @NonNull
    public final ButtonView save;

    @NonNull
    public final EditText surname;

    @NonNull
    public final TextView surnameLabel;

    @NonNull
    public final UserBalanceActionBar userBalanceView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BottomSheetEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView addPhoto, BezelImageView avatar, FrameLayout rootLayout,
        TextView email, LinearLayout emailLayout, EditText name, TextView nameHeader,
        TextView nameLabel, EditText nickname, TextView nicknameHeader, TextView nicknameLabel,
        ButtonView save, EditText surname, TextView surnameLabel,
        UserBalanceActionBar userBalanceView) {
        // The zero tells ViewDataBinding to create no field-change listeners for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.addPhoto = addPhoto;
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.email = email;
        this.emailLayout = emailLayout;
        this.name = name;
        this.nameHeader = nameHeader;
        this.nameLabel = nameLabel;
        this.nickname = nickname;
        this.nicknameHeader = nicknameHeader;
        this.nicknameLabel = nicknameLabel;
        this.save = save;
        this.surname = surname;
        this.surnameLabel = surnameLabel;
        this.userBalanceView = userBalanceView;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root; with false,
     * root only supplies layout params; with a null root, no params are applied.
     */
    @NonNull
    public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null last argument means no DataBindingComponent, so only the app's default binding
        // adapters can apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_edit_profile, root, attachToRoot, null);
    }
}
