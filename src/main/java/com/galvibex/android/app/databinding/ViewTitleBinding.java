package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title text view only and observes no fields.
 */
public abstract class ViewTitleBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView title;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewTitleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView title) {
    // The cast selects the Object-typed super constructor.
    super((Object) _bindingComponent, _root, 0);
    this.title = title;
  }
}
