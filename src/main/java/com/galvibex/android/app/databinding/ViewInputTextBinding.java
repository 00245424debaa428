/*
 * Binds the root LinearLayout, the TextInputLayout and its TextInputEditText of view_input_text.
 * Unlike the one-argument inflate forms elsewhere, a parent argument is always expected. The
 * separate bind method lets an already-inflated view be wrapped with the same lookups.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for view_input_text (InputTextView): the floating-label layout and its text field.
 */
public final class ViewInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textFloating;

  @NonNull
  public final TextInputEditText textInput;

  /**
   * Takes the views already found, so all lookup work stays in bind.
   */
  private ViewInputTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout textFloating,
      @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.textFloating = textFloating;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching, if asked, is done by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTextBinding bind(@NonNull View rootView) {
    // Neither id is checked, so a missing one yields a null field. The root must be a LinearLayout
    // or the cast throws.
    return new ViewInputTextBinding((LinearLayout) rootView, rootView.findViewById(R.id.textFloating),
        rootView.findViewById(R.id.textInput));
  }
}
