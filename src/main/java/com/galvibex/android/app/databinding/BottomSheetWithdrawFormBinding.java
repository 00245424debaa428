/*
 * Binds the withdrawal details form and wires its Submit button to a WithdrawFormViewModel. bind
 * resolves every view by id and hands them to the constructor in parameter order. After that,
 * setViewModel installs a click listener that reads the six InputTextView fields at click time and
 * passes their texts to the view model's submit. Setting a null view model removes the listener,
 * so until a non-null one is set, tapping Submit does nothing.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.bottom_sheet.WithdrawFormBottomSheetFragment;
import com.galvibex.android.app.view.InputTextView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.viewModel.WithdrawFormViewModel;

/**
 * Binding for bottom_sheet_withdraw_form (the withdrawal details form): header, loading and form layouts, the six
 * input fields and the buttons; fragment and viewModel are the layout's variables, and Submit's click is bound to the view
 * model.
 */
public final class BottomSheetWithdrawFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable, so it may be absent from the inflated tree; check it before use.
   */
  @Nullable
  public final LinearLayout headerLayout;

  @NonNull
  public final View back;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final FrameLayout formLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final FrameLayout expandableContent;

  @NonNull
  public final InputTextView inputtextviewFullName;

  @NonNull
  public final InputTextView inputtextviewStreet;

  @NonNull
  public final InputTextView inputtextviewCity;

  @NonNull
  public final InputTextView inputtextviewZipcode;

  @NonNull
  public final InputTextView inputtextviewCountry;

  @NonNull
  public final InputTextView inputtextviewPaypalAccount;

  @NonNull
  public final ButtonView submitBtn;

  @Nullable
  public WithdrawFormBottomSheetFragment fragment;

  /**
   * Kept so that getViewModel can return it; the click listener captures the method parameter, not
   * this field.
   */
  @Nullable
  private WithdrawFormViewModel viewModel;

  /**
   * Private: instances come only from bind, which supplies each view found by id.
   */
  private BottomSheetWithdrawFormBinding(@NonNull LinearLayout rootView, @Nullable LinearLayout headerLayout, @NonNull View back,
      @NonNull ImageView checkButton, @NonNull FrameLayout loadingLayout, @NonNull FrameLayout formLayout,
      @NonNull NestedScrollView scrollview, @NonNull FrameLayout expandableContent, @NonNull InputTextView inputtextviewFullName,
      @NonNull InputTextView inputtextviewStreet, @NonNull InputTextView inputtextviewCity, @NonNull InputTextView inputtextviewZipcode,
      @NonNull InputTextView inputtextviewCountry, @NonNull InputTextView inputtextviewPaypalAccount, @NonNull ButtonView submitBtn) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.back = back;
    this.checkButton = checkButton;
    this.loadingLayout = loadingLayout;
    this.formLayout = formLayout;
    this.scrollview = scrollview;
    this.expandableContent = expandableContent;
    this.inputtextviewFullName = inputtextviewFullName;
    this.inputtextviewStreet = inputtextviewStreet;
    this.inputtextviewCity = inputtextviewCity;
    this.inputtextviewZipcode = inputtextviewZipcode;
    this.inputtextviewCountry = inputtextviewCountry;
    this.inputtextviewPaypalAccount = inputtextviewPaypalAccount;
    this.submitBtn = submitBtn;
  }

  @Nullable
  public WithdrawFormViewModel getViewModel() {
    return viewModel;
  }

  /** Submit sends the withdrawal through the view model with the six fields' texts. */
  public void setViewModel(@Nullable WithdrawFormViewModel viewModel) {
    this.viewModel = viewModel;
    // The texts are read when Submit is tapped, not when the view model is set, so later edits to
    // the fields are included. A second call replaces the previous listener, so only the latest
    // view model receives submits.
    submitBtn.setOnClickListener(viewModel == null ? null : v -> viewModel.submit(inputtextviewFullName.getText(),
        inputtextviewStreet.getText(), inputtextviewCity.getText(), inputtextviewZipcode.getText(),
        inputtextviewCountry.getText(), inputtextviewPaypalAccount.getText()));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWithdrawFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWithdrawFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_withdraw_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWithdrawFormBinding bind(@NonNull View rootView) {
    // Arguments must follow the constructor's order exactly: the six input fields share one type,
    // so a swap would still compile and send, for example, the city text as the street. The root
    // must be a LinearLayout for the cast to succeed.
    return new BottomSheetWithdrawFormBinding((LinearLayout) rootView, rootView.findViewById(R.id.headerLayout),
        rootView.findViewById(R.id.back), rootView.findViewById(R.id.checkButton), rootView.findViewById(R.id.loadingLayout),
        rootView.findViewById(R.id.formLayout), rootView.findViewById(R.id.scrollview), rootView.findViewById(R.id.expandableContent),
        rootView.findViewById(R.id.inputtextviewFullName), rootView.findViewById(R.id.inputtextviewStreet),
        rootView.findViewById(R.id.inputtextviewCity), rootView.findViewById(R.id.inputtextviewZipcode),
        rootView.findViewById(R.id.inputtextviewCountry), rootView.findViewById(R.id.inputtextviewPaypalAccount),
        rootView.findViewById(R.id.submitBtn));
  }
}
