/*
 * Binds the loading overlay layout: the root LinearLayout, a content frame, the loader image and a
 * text view. The inflate overloads funnel into bind, which checks each required view in turn and
 * fails fast with a message naming the missing id. Callers that inflated the layout themselves can
 * call bind directly and get the same checks.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for view_loader (the loading overlay): its content frame and the spinning loader image.
 */
public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageView imageViewLoader;

  @NonNull
  public final TextView loadingText;

  /**
   * Receives views that bind has already checked, so the fields are non-null whenever construction
   * succeeds.
   */
  private ViewLoaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainContent, @NonNull ImageView imageViewLoader, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.imageViewLoader = imageViewLoader;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the root carries no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated views the same checks as views bound later.
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // Views are checked in declaration order, so when several are missing only the first one found
    // missing is reported.
    FrameLayout mainContent = rootView.findViewById(R.id.mainContent);
    if (mainContent == null) {
      // getResourceName gives the full name in package:type/name form, so a missing loader frame
      // reports its id as "<package>:id/mainContent".
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mainContent));
    }
    ImageView imageViewLoader = rootView.findViewById(R.id.imageViewLoader);
    if (imageViewLoader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageViewLoader));
    }
    TextView loadingText = rootView.findViewById(R.id.loadingText);
    if (loadingText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingText));
    }
    // The root must be a LinearLayout; a different root type throws ClassCastException after all
    // three checks have passed.
    return new ViewLoaderBinding((LinearLayout) rootView, mainContent, imageViewLoader, loadingText);
  }
}
