/*
 * Gives the mining booster sheet typed access to its close button and boost button in
 * bottom_sheet_mining_booster. inflate is the only way to get an instance. It inflates the layout
 * detached, optionally adds the root to parent, and the private constructor looks both views up
 * under the root.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * View binding for bottom_sheet_mining_booster: the close button and the boost button.
 */
public final class BottomSheetMiningBoosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ButtonView boostButton;

  /**
   * Both views are found once here, searched at any depth under rootView. The binding sets no
   * listener on either.
   */
  private BottomSheetMiningBoosterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.boostButton = rootView.findViewById(R.id.boostButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningBoosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_mining_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningBoosterBinding((LinearLayout) root);
  }
}
