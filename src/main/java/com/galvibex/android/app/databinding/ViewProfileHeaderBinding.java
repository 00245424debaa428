/*
 * Holds the avatar, the edit card and two text views of view_profile_header for the data-binding
 * runtime. inflate hands the layout id to DataBindingUtil with the default component, and the
 * runtime builds the concrete subclass through the protected constructor. No observable fields are
 * registered.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;

/**
 * Binding for view_profile_header: the avatar, the edit button, the name and the nickname.
 */
public abstract class ViewProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final BezelImageView avatar;

    @NonNull
    public final CardView editBtn;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nickname;

    /**
     * Protected, so only subclasses or code in this package can create an instance; callers use
     * inflate instead.
     */
    protected ViewProfileHeaderBinding(DataBindingComponent _bindingComponent, View _root,
        BezelImageView avatar, CardView editBtn, TextView name, TextView nickname) {
        // The 0 passed as local field count means no field listeners are set up.
        super((Object) _bindingComponent, _root, 0);
        this.avatar = avatar;
        this.editBtn = editBtn;
        this.name = name;
        this.nickname = nickname;
    }

    @NonNull
    public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the declared return type, so the runtime must map this
        // layout to a ViewProfileHeaderBinding subclass or a ClassCastException follows.
        // attachToRoot is forwarded unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.view_profile_header, root, attachToRoot);
    }
}
