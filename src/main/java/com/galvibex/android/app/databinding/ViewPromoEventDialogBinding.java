/*
 * Wraps an already built view tree for the promo event dialog and gives typed, non-null access to
 * its fourteen child views and its LinearLayout root. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent themselves if asked, and then hand the root to bind.
 * bind looks up every child by id in a fixed order and stops with a NullPointerException at the
 * first id that is absent. Only when every lookup succeeds does it call the private constructor,
 * so a returned binding never holds a null view.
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
import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * View binding for view_promo_event_dialog (a promo event shown as a dialog: image, title, text, timer, badge and button).
 */
public final class ViewPromoEventDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object passed to bind, cast to
   * LinearLayout there only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogBackgroundView;

  @NonNull
  public final ButtonView dialogCloseBtn;

  /**
   * A second close control with its own id, typed ImageView rather than ButtonView. bind requires
   * both close controls, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView dialogCloseBtn2;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogPromoBadgeView;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTimeToEnd;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final ButtonView dialogButton;

  @NonNull
  public final FrameLayout dialogClickArea;

  /**
   * Separate from dialogPromoBadgeView: each TextView has its own id and both must exist in the
   * layout. The same holds for dialogTimer and dialogTimeToEnd.
   */
  @NonNull
  public final TextView dialogPromoBadge;

  @NonNull
  public final TextView dialogTimer;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it is stored.
   */
  private ViewPromoEventDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dialogBackgroundView, @NonNull ButtonView dialogCloseBtn, @NonNull ImageView dialogCloseBtn2, @NonNull ImageView dialogImage, @NonNull TextView dialogPromoBadgeView, @NonNull TextView dialogSubtitle, @NonNull TextView dialogTimeToEnd, @NonNull DialogTitleView dialogTitle, @NonNull TextView dialogText, @NonNull FrameLayout dialogLayout, @NonNull ButtonView dialogButton, @NonNull FrameLayout dialogClickArea, @NonNull TextView dialogPromoBadge, @NonNull TextView dialogTimer) {
    this.rootView = rootView;
    this.dialogBackgroundView = dialogBackgroundView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogCloseBtn2 = dialogCloseBtn2;
    this.dialogImage = dialogImage;
    this.dialogPromoBadgeView = dialogPromoBadgeView;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTimeToEnd = dialogTimeToEnd;
    this.dialogTitle = dialogTitle;
    this.dialogText = dialogText;
    this.dialogLayout = dialogLayout;
    this.dialogButton = dialogButton;
    this.dialogClickArea = dialogClickArea;
    this.dialogPromoBadge = dialogPromoBadge;
    this.dialogTimer = dialogTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached. The caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ViewPromoEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoEventDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent only supplies layout
    // parameters for the root, and the explicit addView below does the attaching. A caller that
    // sets attachToParent must therefore pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_promo_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path runs whether the view was inflated here or built elsewhere, so inflate
    // and bind fail the same way when an id is missing.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all fourteen ids. findViewById also matches the root
   * itself and returns the first match, so with a duplicated id, whichever view is found first is
   * bound. The error message uses getResourceName, which gives the missing id in full
   * package:type/name form rather than as a number.
   */
  @NonNull
  public static ViewPromoEventDialogBinding bind(@NonNull View rootView) {
    FrameLayout dialogBackgroundView = rootView.findViewById(R.id.dialogBackgroundView);
    if (dialogBackgroundView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogBackgroundView));
    }
    ButtonView dialogCloseBtn = rootView.findViewById(R.id.dialogCloseBtn);
    if (dialogCloseBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogCloseBtn));
    }
    ImageView dialogCloseBtn2 = rootView.findViewById(R.id.dialogCloseBtn2);
    if (dialogCloseBtn2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogCloseBtn2));
    }
    ImageView dialogImage = rootView.findViewById(R.id.dialogImage);
    if (dialogImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogImage));
    }
    TextView dialogPromoBadgeView = rootView.findViewById(R.id.dialogPromoBadgeView);
    if (dialogPromoBadgeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogPromoBadgeView));
    }
    TextView dialogSubtitle = rootView.findViewById(R.id.dialogSubtitle);
    if (dialogSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogSubtitle));
    }
    TextView dialogTimeToEnd = rootView.findViewById(R.id.dialogTimeToEnd);
    if (dialogTimeToEnd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogTimeToEnd));
    }
    DialogTitleView dialogTitle = rootView.findViewById(R.id.dialogTitle);
    if (dialogTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogTitle));
    }
    TextView dialogText = rootView.findViewById(R.id.dialogText);
    if (dialogText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogText));
    }
    FrameLayout dialogLayout = rootView.findViewById(R.id.dialogLayout);
    if (dialogLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogLayout));
    }
    ButtonView dialogButton = rootView.findViewById(R.id.dialogButton);
    if (dialogButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogButton));
    }
    FrameLayout dialogClickArea = rootView.findViewById(R.id.dialogClickArea);
    if (dialogClickArea == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogClickArea));
    }
    TextView dialogPromoBadge = rootView.findViewById(R.id.dialogPromoBadge);
    if (dialogPromoBadge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogPromoBadge));
    }
    TextView dialogTimer = rootView.findViewById(R.id.dialogTimer);
    if (dialogTimer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogTimer));
    }
    // The cast comes last, so a root that is not a LinearLayout passes every lookup and then fails
    // here with ClassCastException.
    return new ViewPromoEventDialogBinding((LinearLayout) rootView, dialogBackgroundView, dialogCloseBtn, dialogCloseBtn2, dialogImage, dialogPromoBadgeView, dialogSubtitle, dialogTimeToEnd, dialogTitle, dialogText, dialogLayout, dialogButton, dialogClickArea, dialogPromoBadge, dialogTimer);
  }
}
