/*
 * Abstract ViewDataBinding that declares no views or variables and passes its three constructor
 * arguments to the parent unchanged.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTestBinding extends ViewDataBinding {

  public FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
