/*
 * Abstract binding that holds the bubbleLayout FrameLayout. Unlike most bindings here, it defines
 * no LOCAL_FIELD_COUNT and no inflate, though it still tells the base class there are 0 observable
 * fields.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTourneysBubbleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bubbleLayout;

  public ViewTourneysBubbleBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout bubbleLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.bubbleLayout = bubbleLayout;
  }
}
