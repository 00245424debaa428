/*
 * Binds the lucky game unlock sheet: inflate builds bottom_sheet_unlock_lucky_game, and bind
 * resolves the seven child views by id into final fields next to the LinearLayout root. There is
 * no one-argument inflate, so callers must pass a parent (or null) and an attach flag.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for bottom_sheet_unlock_lucky_game: the code field with its clear button, where to find the code,
 * the wrong-code message and the unlock button.
 */
public final class BottomSheetUnlockLuckyGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView passwordInfoButton;

  @NonNull
  public final TextView passwordInfoText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  private BottomSheetUnlockLuckyGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText codeInput,
      @NonNull ImageView clearButton, @NonNull TextView passwordInfoButton, @NonNull TextView passwordInfoText,
      @NonNull TextView errorText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.clearButton = clearButton;
    this.passwordInfoButton = passwordInfoButton;
    this.passwordInfoText = passwordInfoText;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUnlockLuckyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens in the next step, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_unlock_lucky_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind keeps one place that maps ids to fields, shared with callers that inflate
    // the tree themselves.
    return bind(root);
  }

  @NonNull
  public static BottomSheetUnlockLuckyGameBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. The lookups follow
    // the constructor's parameter order, so a new view has to be added to both in the same
    // position.
    return new BottomSheetUnlockLuckyGameBinding((LinearLayout) rootView, rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.codeInput), rootView.findViewById(R.id.clearButton), rootView.findViewById(R.id.passwordInfoButton),
        rootView.findViewById(R.id.passwordInfoText), rootView.findViewById(R.id.errorText), rootView.findViewById(R.id.submitButton));
  }
}
