/*
 * Abstract data binding for the sign-up dialog that only stores the fourteen views given to its
 * constructor. It has no inflate or bind, so the views arrive already found, and
 * FragmentDialogSignUpBindingImpl supplies the rebind methods.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.button.ButtonBackgroundView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.common.TitleView;

/**
 * Holds the sign-up dialog views as non-null fields.
 */
public abstract class FragmentDialogSignUpBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView closeBtn;
  /**
   * A NestedScrollView, the only scrolling container among these fields.
   */
  @NonNull
  public final NestedScrollView contentLayout;
  @NonNull
  public final ButtonView continueBtn;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final FrameLayout errorLayout;
  @NonNull
  public final ImageView goBackBtn;
  @NonNull
  public final FrameLayout initialLayout;
  @NonNull
  public final FrameLayout registerBtnLayout;
  /**
   * Typed as the app's ButtonBackgroundView, a different view class from continueBtn's ButtonView.
   */
  @NonNull
  public final ButtonBackgroundView registerButton;
  @NonNull
  public final TextView registerText;
  @NonNull
  public final FrameLayout revealedLayout;
  @NonNull
  public final ImageView saveMoneyIcon;
  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View saveMoneyInfo;
  /**
   * The same TitleView class that the not-enough-currency dialog uses for its title.
   */
  @NonNull
  public final TitleView titleView;

  public FragmentDialogSignUpBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeBtn, NestedScrollView contentLayout, ButtonView continueBtn,
      TextView descriptionText, FrameLayout errorLayout, ImageView goBackBtn,
      FrameLayout initialLayout, FrameLayout registerBtnLayout, ButtonBackgroundView registerButton,
      TextView registerText, FrameLayout revealedLayout, ImageView saveMoneyIcon, View saveMoneyInfo,
      TitleView titleView) {
    // The 0 means no observed local fields. Callers must pass non-null views, because the @NonNull
    // fields take the arguments as given.
    super((Object) _bindingComponent, _root, 0);
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.continueBtn = continueBtn;
    this.descriptionText = descriptionText;
    this.errorLayout = errorLayout;
    this.goBackBtn = goBackBtn;
    this.initialLayout = initialLayout;
    this.registerBtnLayout = registerBtnLayout;
    this.registerButton = registerButton;
    this.registerText = registerText;
    this.revealedLayout = revealedLayout;
    this.saveMoneyIcon = saveMoneyIcon;
    this.saveMoneyInfo = saveMoneyInfo;
    this.titleView = titleView;
  }
}
