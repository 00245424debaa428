/*
 * Wraps the avatar layout, whose root must be a LinearLayout, and exposes its image view. Both
 * inflate overloads inflate without attaching, add the root to the parent when asked, and pass it
 * to the private constructor, which looks the image up by id.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for view_avatar: the avatar image.
 */
public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView image;

  private ViewAvatarBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // No null check follows, so image holds whatever findViewById returns, null when the layout
    // lacks that id.
    this.image = rootView.findViewById(R.id.image);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewAvatarBinding((android.widget.LinearLayout) root);
  }
}
