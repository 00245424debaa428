/*
 * Abstract binding for the view_title layout that exposes its title TextView and a static inflate
 * through DataBindingUtil.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;

public abstract class ViewTitleBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView title;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewTitleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView title) {
    // Passes 0 as the observable field count, as LOCAL_FIELD_COUNT records.
    super((Object) _bindingComponent, _root, 0);
    this.title = title;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no effect and the view is returned
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.view_title, root, attachToRoot);
  }
}
