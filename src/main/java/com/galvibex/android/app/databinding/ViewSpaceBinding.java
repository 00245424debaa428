/*
 * Binds the spacer layout: a FrameLayout root with one child View found by id. inflate inflates
 * without attaching, adds the root to the parent if asked, and then calls bind.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for view_space: the spacer view whose height SpaceView sets.
 */
public final class ViewSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View space;

  private ViewSpaceBinding(@NonNull FrameLayout rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpaceBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout, so binding a root of any other type throws
    // ClassCastException.
    return new ViewSpaceBinding((FrameLayout) rootView, rootView.findViewById(R.id.space));
  }
}
