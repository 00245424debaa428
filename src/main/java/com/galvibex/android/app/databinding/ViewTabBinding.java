/*
 * Abstract binding for the view_tab layout that gives access to its FrameLayout container and
 * TextView text, with a static inflate that goes through DataBindingUtil.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public abstract class ViewTabBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView text;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewTabBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, TextView text) {
    // No observable local fields are tracked, so the count given to the base class is 0.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.text = text;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate uses the default binding component, unlike the sun beams bindings,
    // which pass null.
    return DataBindingUtil.inflate(inflater, R.layout.view_tab, root, attachToRoot);
  }
}
