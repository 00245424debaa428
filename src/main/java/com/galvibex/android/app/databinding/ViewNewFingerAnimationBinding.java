/*
 * Holds the finger image of its layout for the data-binding runtime. The static inflate goes
 * through DataBindingUtil, which uses the default binding component and returns the concrete
 * subclass for this layout id.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;

/**
 * Holds the finger image of the onboarding hint and observes no fields.
 */
public abstract class ViewNewFingerAnimationBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block, the same count this constructor passes to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView fingerImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewNewFingerAnimationBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView fingerImage) {
    // A local field count of 0 means no observable fields are registered.
    super((Object) _bindingComponent, _root, 0);
    this.fingerImage = fingerImage;
  }

  @NonNull
  public static ViewNewFingerAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The return type is inferred from this method's signature; the created binding must be a
    // ViewNewFingerAnimationBinding, or the assignment throws ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.view_new_finger_animation, root, attachToRoot);
  }
}
