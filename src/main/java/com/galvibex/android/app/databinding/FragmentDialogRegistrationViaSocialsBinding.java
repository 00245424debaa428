/*
 * Binds the registration-via-socials dialog: inflate creates the layout and may attach it, bind
 * looks up nine views in a fixed order and throws on the first missing one, and the private
 * constructor stores them. There is no one-argument inflate, so callers always pass a parent,
 * which may be null, and an attach flag.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonBackgroundView;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * View binding for fragment_dialog_registration_via_socials: the Google button, the continue / go-back / logout buttons and the layouts they switch between.
 */
public final class FragmentDialogRegistrationViaSocialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four FrameLayout fields are looked up by separate ids; bind fails if any of them resolves
   * to a view that is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout initialLayout;

  @NonNull
  public final FrameLayout revealedLayout;

  @NonNull
  public final FrameLayout disabledAccountLayout;

  @NonNull
  public final FrameLayout registrationLayout;

  /**
   * Typed as the app's ButtonBackgroundView, while googleBtnLayout is a plain FrameLayout found
   * under its own id.
   */
  @NonNull
  public final ButtonBackgroundView googleBtn;

  @NonNull
  public final FrameLayout googleBtnLayout;

  /**
   * continueBtn is the app's ButtonView, while goBackBtn and logoutBtn are ImageViews.
   */
  @NonNull
  public final ButtonView continueBtn;

  @NonNull
  public final ImageView goBackBtn;

  @NonNull
  public final ImageView logoutBtn;

  private FragmentDialogRegistrationViaSocialsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout initialLayout, @NonNull FrameLayout revealedLayout, @NonNull FrameLayout disabledAccountLayout, @NonNull FrameLayout registrationLayout, @NonNull ButtonBackgroundView googleBtn, @NonNull FrameLayout googleBtnLayout, @NonNull ButtonView continueBtn, @NonNull ImageView goBackBtn, @NonNull ImageView logoutBtn) {
    this.rootView = rootView;
    this.initialLayout = initialLayout;
    this.revealedLayout = revealedLayout;
    this.disabledAccountLayout = disabledAccountLayout;
    this.registrationLayout = registrationLayout;
    this.googleBtn = googleBtn;
    this.googleBtnLayout = googleBtnLayout;
    this.continueBtn = continueBtn;
    this.goBackBtn = goBackBtn;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent may be null; it then only affects layout params.
   */
  @NonNull
  public static FragmentDialogRegistrationViaSocialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root that bind expects,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_dialog_registration_via_socials, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRegistrationViaSocialsBinding bind(@NonNull View rootView) {
    // Checks run from initialLayout to logoutBtn; when several ids are missing, only the earliest
    // in this order is reported.
    FrameLayout initialLayout = rootView.findViewById(R.id.initialLayout);
    if (initialLayout == null) {
      // The message names the id in package:id/initialLayout form, through getResourceName.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.initialLayout));
    }
    FrameLayout revealedLayout = rootView.findViewById(R.id.revealedLayout);
    if (revealedLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.revealedLayout));
    }
    FrameLayout disabledAccountLayout = rootView.findViewById(R.id.disabledAccountLayout);
    if (disabledAccountLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.disabledAccountLayout));
    }
    FrameLayout registrationLayout = rootView.findViewById(R.id.registrationLayout);
    if (registrationLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.registrationLayout));
    }
    // A view of another class found under googleBtn throws ClassCastException on this assignment,
    // before the null check.
    ButtonBackgroundView googleBtn = rootView.findViewById(R.id.googleBtn);
    if (googleBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.googleBtn));
    }
    FrameLayout googleBtnLayout = rootView.findViewById(R.id.googleBtnLayout);
    if (googleBtnLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.googleBtnLayout));
    }
    // As with googleBtn, the declared ButtonView type must match the layout's class for this id.
    ButtonView continueBtn = rootView.findViewById(R.id.continueBtn);
    if (continueBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueBtn));
    }
    ImageView goBackBtn = rootView.findViewById(R.id.goBackBtn);
    if (goBackBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.goBackBtn));
    }
    ImageView logoutBtn = rootView.findViewById(R.id.logoutBtn);
    if (logoutBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logoutBtn));
    }
    // Reached only when all nine views exist; the cast throws if the layout root is not a
    // FrameLayout.
    return new FragmentDialogRegistrationViaSocialsBinding((FrameLayout) rootView, initialLayout, revealedLayout, disabledAccountLayout, registrationLayout, googleBtn, googleBtnLayout, continueBtn, goBackBtn, logoutBtn);
  }
}
