/*
 * Abstract binding for the view_tabs layout with one LinearLayout, tabsLayout, and a static
 * inflate that builds it through DataBindingUtil.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public abstract class ViewTabsBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final LinearLayout tabsLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewTabsBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout tabsLayout) {
    // Declares zero observable local fields, in line with LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.tabsLayout = tabsLayout;
  }

  @NonNull
  public static ViewTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true and root is not null.
    return DataBindingUtil.inflate(inflater, R.layout.view_tabs, root, attachToRoot);
  }
}
