/*
 * Abstract binding that exposes the big and small ImageViews of the view_sun_beams2 layout, with a
 * static inflate that builds the concrete binding from that layout.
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

public abstract class ViewSunBeams2Binding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ImageView smallImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewSunBeams2Binding(DataBindingComponent _bindingComponent, View _root,
      ImageView bigImage, ImageView smallImage) {
    // The trailing 0 tells the base class there are no observable local fields, matching
    // LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.bigImage = bigImage;
    this.smallImage = smallImage;
  }

  @NonNull
  public static ViewSunBeams2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the binding component instead of a default one; attachToRoot adds the result
    // to root only when root is not null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_sun_beams2, root, attachToRoot, null);
  }
}
