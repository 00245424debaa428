/*
 * Gives typed access to the mining upgrade sheet's three views: a balance bar, a loading view and
 * the RecyclerView of upgrades. Either inflate overload creates the tree from the layout, attaches
 * it to a parent if asked, and passes the LinearLayout root to the private constructor, which
 * looks each child up by id once.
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
 * View binding for bottom_sheet_mining_upgrade: the balance bar, the loading view and the list of upgrades.
 */
public final class BottomSheetMiningUpgradeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A UserBalanceActionBar despite the refreshLayout name; only that class's methods apply.
   */
  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar refreshLayout;

  @NonNull
  public final com.galvibex.android.app.view.LoadingView loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Fills the three fields by id from the root, once; they stay bound to those view instances.
   */
  private BottomSheetMiningUpgradeBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so attachToParent true needs a non-null
    // parent; the layout's root must be a LinearLayout for the cast.
    View root = inflater.inflate(R.layout.bottom_sheet_mining_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningUpgradeBinding((android.widget.LinearLayout) root);
  }
}
