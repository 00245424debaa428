package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The first tile of the avatar row, which opens the photo picker.
 */
public abstract class LayoutPickImageRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public LayoutPickImageRowBinding(DataBindingComponent _bindingComponent, View _root, ImageView image) {
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
    }
}
