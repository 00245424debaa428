/*
 * Binds view_lotto_balls: a root LinearLayout and six ImageViews found by id. The inflate
 * overloads converge on bind, which looks up all six views in one call and passes them to the
 * private constructor. Callers with an already-inflated view can use bind directly. bind makes no
 * presence checks, so a missing id surfaces later as a null field rather than at bind time.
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
 * View binding for view_lotto_balls: the five number balls and the lucky-number ball.
 */
public final class ViewLottoBallsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * All six ball fields share the ImageView type, so any code that maps positions to fields relies
   * on these names alone.
   */
  @NonNull
  public final android.widget.ImageView numberOneImageView;

  @NonNull
  public final android.widget.ImageView numberTwoImageView;

  @NonNull
  public final android.widget.ImageView numberThreeImageView;

  @NonNull
  public final android.widget.ImageView numberFourImageView;

  @NonNull
  public final android.widget.ImageView numberFiveImageView;

  /**
   * Looked up by R.id.numberContaImageView like the other five, and passed last to the
   * constructor.
   */
  @NonNull
  public final android.widget.ImageView numberContaImageView;

  /**
   * Because all six image parameters have one type, swapping two arguments still compiles but puts
   * a view in the wrong field; callers must keep this exact order.
   */
  private ViewLottoBallsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView numberOneImageView, @NonNull android.widget.ImageView numberTwoImageView, @NonNull android.widget.ImageView numberThreeImageView, @NonNull android.widget.ImageView numberFourImageView, @NonNull android.widget.ImageView numberFiveImageView, @NonNull android.widget.ImageView numberContaImageView) {
    this.rootView = rootView;
    this.numberOneImageView = numberOneImageView;
    this.numberTwoImageView = numberTwoImageView;
    this.numberThreeImageView = numberThreeImageView;
    this.numberFourImageView = numberFourImageView;
    this.numberFiveImageView = numberFiveImageView;
    this.numberContaImageView = numberContaImageView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLottoBallsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLottoBallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only shapes layout params; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lotto_balls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLottoBallsBinding bind(@NonNull View rootView) {
    // The lookups are passed positionally in constructor order, from one to five and then
    // numberContaImageView. A wrong order would still compile and bind each field to another ball.
    // The root must be a LinearLayout or the cast throws.
    return new ViewLottoBallsBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.numberOneImageView), rootView.findViewById(R.id.numberTwoImageView), rootView.findViewById(R.id.numberThreeImageView), rootView.findViewById(R.id.numberFourImageView), rootView.findViewById(R.id.numberFiveImageView), rootView.findViewById(R.id.numberContaImageView));
  }
}
