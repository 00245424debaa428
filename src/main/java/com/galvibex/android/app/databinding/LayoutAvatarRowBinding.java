/*
 * Holds the two views of one avatar row, a bezel-framed image and a check mark, plus a bindable
 * item view. The views are fixed at construction; mItemView is the only field that changes,
 * through the subclass's setVariable.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.BezelImageView;

public abstract class LayoutAvatarRowBinding extends ViewDataBinding {

    @NonNull
    public final BezelImageView avatarImage;

    @NonNull
    public final ImageView checkImage;

    /**
     * Starts null; setVariable with id 6 sets it.
     */
    @Bindable
    public View mItemView;

    public LayoutAvatarRowBinding(DataBindingComponent _bindingComponent,
                                  View _root,
                                  BezelImageView _avatarImage,
                                  ImageView _checkImage) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.avatarImage = _avatarImage;
        this.checkImage = _checkImage;
    }

}
