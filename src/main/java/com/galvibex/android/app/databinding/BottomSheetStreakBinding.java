/*
 * Binds the daily gift sheet: inflate builds the layout, and bind resolves the five child views by
 * id and keeps them in final fields beside the root. The days list is a ComposeView, so its
 * contents come from Compose code that the caller sets on it, while the texts and buttons are
 * classic views.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for bottom_sheet_streak (the daily gift sheet): title, streak, the days list, the claim and premium pass buttons.
 */
public final class BottomSheetStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView streakText;

  @NonNull
  public final ComposeView daysComposeView;

  @NonNull
  public final Button claimButton;

  @NonNull
  public final Button premiumButton;

  private BottomSheetStreakBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView streakText,
      @NonNull ComposeView daysComposeView, @NonNull Button claimButton, @NonNull Button premiumButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.streakText = streakText;
    this.daysComposeView = daysComposeView;
    this.claimButton = claimButton;
    this.premiumButton = premiumButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; when attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStreakBinding bind(@NonNull View rootView) {
    // bind can also wrap a tree inflated elsewhere, as long as its root is a LinearLayout and it
    // carries these ids; the lookups follow the constructor's parameter order.
    return new BottomSheetStreakBinding((LinearLayout) rootView, rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.streakText), rootView.findViewById(R.id.daysComposeView), rootView.findViewById(R.id.claimButton),
        rootView.findViewById(R.id.premiumButton));
  }
}
