/*
 * Binds the wallet sheet: either inflate overload builds bottom_sheet_wallet, and the private
 * constructor resolves the balance bar, the two texts and the withdraw button by id, once, against
 * the LinearLayout root that getRoot returns.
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
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * View binding for bottom_sheet_wallet: the balance bar, the cash balance, the minimum withdrawal and
 * the withdraw button.
 */
public final class BottomSheetWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserBalanceActionBar toolbar;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView minimumWithdrawalText;

  @NonNull
  public final TextView withdrawButton;

  /**
   * The lookups run against this root only, so the binding stays tied to the tree it was built
   * from.
   */
  private BottomSheetWalletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.balanceText = rootView.findViewById(R.id.balanceText);
    this.minimumWithdrawalText = rootView.findViewById(R.id.minimumWithdrawalText);
    this.withdrawButton = rootView.findViewById(R.id.withdrawButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; a true attachToParent adds the root by hand and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new BottomSheetWalletBinding((LinearLayout) root);
  }
}
