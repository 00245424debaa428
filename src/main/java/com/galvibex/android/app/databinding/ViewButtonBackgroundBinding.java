/*
 * Gives typed access to the views of the view_button_background layout: a LinearLayout root
 * holding three CardViews (outer, middle, inner) and one ImageView background for each. Both
 * inflate overloads end in bind, and bind also serves a root that was inflated elsewhere. bind
 * looks up every child by id, checks each one, and only then builds the holder through the private
 * constructor. All fields are final, so one holder stays tied to the single view tree it was built
 * from.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for view_button_background: the three stacked cards and their backgrounds.
 */
public final class ViewButtonBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView outerCard;

  @NonNull
  public final CardView middleCard;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final ImageView innerBackground;

  @NonNull
  public final ImageView middleBackground;

  @NonNull
  public final ImageView outerBackground;

  /**
   * Only bind calls this, after every view has been found. That keeps the non-null fields filled
   * for any holder callers can get.
   */
  private ViewButtonBackgroundBinding(@NonNull LinearLayout rootView, @NonNull CardView outerCard, @NonNull CardView middleCard, @NonNull CardView innerCard, @NonNull ImageView innerBackground, @NonNull ImageView middleBackground, @NonNull ImageView outerBackground) {
    this.rootView = rootView;
    this.outerCard = outerCard;
    this.middleCard = middleCard;
    this.innerCard = innerCard;
    this.innerBackground = innerBackground;
    this.middleBackground = middleBackground;
    this.outerBackground = outerBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    // The caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is done
    // explicitly below, so a call with attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.view_button_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBackgroundBinding bind(@NonNull View rootView) {
    // The lookups run in this fixed order. The first id the layout lacks stops binding with a
    // NullPointerException that carries that id's resource name, so no holder is built with a view
    // missing.
    CardView outerCard = rootView.findViewById(R.id.outerCard);
    if (outerCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.outerCard));
    }
    CardView middleCard = rootView.findViewById(R.id.middleCard);
    if (middleCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.middleCard));
    }
    CardView innerCard = rootView.findViewById(R.id.innerCard);
    if (innerCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.innerCard));
    }
    ImageView innerBackground = rootView.findViewById(R.id.innerBackground);
    if (innerBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.innerBackground));
    }
    ImageView middleBackground = rootView.findViewById(R.id.middleBackground);
    if (middleBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.middleBackground));
    }
    ImageView outerBackground = rootView.findViewById(R.id.outerBackground);
    if (outerBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.outerBackground));
    }
    // The cast requires the layout's root to be a LinearLayout. Binding any other kind of root
    // fails here with a ClassCastException after all the child checks have passed.
    return new ViewButtonBackgroundBinding((LinearLayout) rootView, outerCard, middleCard, innerCard, innerBackground, middleBackground, outerBackground);
  }
}
