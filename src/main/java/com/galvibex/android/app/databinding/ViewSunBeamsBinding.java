/*
 * Abstract binding for the view_sun_beams layout that holds its big and small ImageViews and
 * offers a static inflate returning the concrete binding.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public abstract class ViewSunBeamsBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ImageView smallImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewSunBeamsBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView bigImage, ImageView smallImage) {
    // Declares 0 observable local fields, the same value LOCAL_FIELD_COUNT holds.
    super((Object) _bindingComponent, _root, 0);
    this.bigImage = bigImage;
    this.smallImage = smallImage;
  }

  @NonNull
  public static ViewSunBeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null binding component is passed; when attachToRoot is true and root is not null, the
    // inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sun_beams, root, attachToRoot, null);
  }
}
