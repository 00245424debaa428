/*
 * Gives typed access to the views of the view_button_view layout: a card, three texts, a progress
 * bar, a frame, four icons, a ButtonBackgroundView and a shimmer placeholder under a LinearLayout
 * root. Both inflate overloads lead to bind, which can also wrap a root inflated elsewhere. bind
 * finds every child by id, stops at the first one missing, and otherwise hands all of them to the
 * private constructor. The fields are final, so each holder maps one view tree for its whole life,
 * and any code that changes the button works on these shared references.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonBackgroundView;

/**
 * View binding for view_button_view: the card, texts, icons, progress and background of a ButtonView.
 */
public final class ViewButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView separatorText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The layout must declare this id with the app's ButtonBackgroundView class. The generic
   * findViewById result is cast to this type on assignment, so a different view class under this
   * id fails in bind with a ClassCastException.
   */
  @NonNull
  public final ButtonBackgroundView buttonBackground;

  @NonNull
  public final ImageView assetPackIcon;

  /**
   * ShimmerFrameLayout comes from the Shimmer library. The binding only stores the reference, and
   * starting or stopping its effect is up to whoever uses the binding.
   */
  @NonNull
  public final ShimmerFrameLayout placeholder;

  /**
   * Private, so the only way to get a holder is through bind, which has already checked each
   * argument against the layout.
   */
  private ViewButtonViewBinding(@NonNull LinearLayout rootView, @NonNull CardView buttonCard, @NonNull TextView buttonText, @NonNull TextView separatorText, @NonNull TextView currencyText, @NonNull ProgressBar progressBar, @NonNull FrameLayout buttonLayout, @NonNull ImageView currencyIcon, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ButtonBackgroundView buttonBackground, @NonNull ImageView assetPackIcon, @NonNull ShimmerFrameLayout placeholder) {
    this.rootView = rootView;
    this.buttonCard = buttonCard;
    this.buttonText = buttonText;
    this.separatorText = separatorText;
    this.currencyText = currencyText;
    this.progressBar = progressBar;
    this.buttonLayout = buttonLayout;
    this.currencyIcon = currencyIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.buttonBackground = buttonBackground;
    this.assetPackIcon = assetPackIcon;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must attach the root returned
    // by getRoot before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the next step, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup is followed by its own null check. The first id absent from the layout ends
    // binding with a NullPointerException naming that id, and the views after it are never looked
    // up.
    CardView buttonCard = rootView.findViewById(R.id.buttonCard);
    if (buttonCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonCard));
    }
    TextView buttonText = rootView.findViewById(R.id.buttonText);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonText));
    }
    TextView separatorText = rootView.findViewById(R.id.separatorText);
    if (separatorText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorText));
    }
    TextView currencyText = rootView.findViewById(R.id.currencyText);
    if (currencyText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.currencyText));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    FrameLayout buttonLayout = rootView.findViewById(R.id.buttonLayout);
    if (buttonLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonLayout));
    }
    ImageView currencyIcon = rootView.findViewById(R.id.currencyIcon);
    if (currencyIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.currencyIcon));
    }
    ImageView leftIcon = rootView.findViewById(R.id.leftIcon);
    if (leftIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leftIcon));
    }
    ImageView rightIcon = rootView.findViewById(R.id.rightIcon);
    if (rightIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rightIcon));
    }
    ButtonBackgroundView buttonBackground = rootView.findViewById(R.id.buttonBackground);
    if (buttonBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonBackground));
    }
    ImageView assetPackIcon = rootView.findViewById(R.id.assetPackIcon);
    if (assetPackIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.assetPackIcon));
    }
    ShimmerFrameLayout placeholder = rootView.findViewById(R.id.placeholder);
    if (placeholder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeholder));
    }
    // The root must be a LinearLayout for this cast to succeed. Otherwise binding fails with a
    // ClassCastException even though every child was found.
    return new ViewButtonViewBinding((LinearLayout) rootView, buttonCard, buttonText, separatorText, currencyText, progressBar, buttonLayout, currencyIcon, leftIcon, rightIcon, buttonBackground, assetPackIcon, placeholder);
  }
}
