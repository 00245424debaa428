/*
 * Gives the mining claim sheet typed access to bottom_sheet_mining_claim: the mined-amount text
 * and the claim button. inflate is the only way to get an instance. It inflates the layout
 * detached, optionally attaches it, and the private constructor finds both views under the root.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * View binding for bottom_sheet_mining_claim: the amount the ended session mined and the claim button.
 */
public final class BottomSheetMiningClaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minedAmountText;

  @NonNull
  public final ButtonView claimButton;

  /**
   * Each view is found once, at any depth under rootView. The binding sets no text on
   * minedAmountText and no listener on claimButton, so the caller fills both.
   */
  private BottomSheetMiningClaimBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.minedAmountText = rootView.findViewById(R.id.minedAmountText);
    this.claimButton = rootView.findViewById(R.id.claimButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_mining_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningClaimBinding((LinearLayout) root);
  }
}
