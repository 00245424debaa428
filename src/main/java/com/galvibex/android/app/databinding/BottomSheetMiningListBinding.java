/*
 * Gives typed access to the views of the mining list sheet: a balance bar, a loading view, the
 * RecyclerView of entries and an empty state. The empty state is made of an image, a text, two
 * buttons and a notifications-enabled label. The inflate overloads create the tree from the layout
 * and pass its LinearLayout root to the private constructor, which looks up all eight children by
 * id once. Callers then read the public final fields and show getRoot() as the sheet's content.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * View binding for bottom_sheet_mining_list: the balance bar, the list of mining events and the
 * empty state with its notification buttons.
 */
public final class BottomSheetMiningListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite the id and field name, this holds a UserBalanceActionBar, so only that class's methods
   * apply to it.
   */
  @NonNull
  public final UserBalanceActionBar refreshLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * This and emptyStateButton are two separate ImageViews with their own ids, so wiring one does
   * not affect the other.
   */
  @NonNull
  public final ImageView enableNotificationsButton;

  @NonNull
  public final ImageView emptyStateButton;

  @NonNull
  public final TextView notificationsEnabledText;

  /**
   * Lookups happen once here; views added to the tree later are not picked up by these fields.
   */
  private BottomSheetMiningListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
    this.emptyImage = rootView.findViewById(R.id.emptyImage);
    this.emptyText = rootView.findViewById(R.id.emptyText);
    this.enableNotificationsButton = rootView.findViewById(R.id.enableNotificationsButton);
    this.emptyStateButton = rootView.findViewById(R.id.emptyStateButton);
    this.notificationsEnabledText = rootView.findViewById(R.id.notificationsEnabledText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent, and the root must be a LinearLayout or the
    // cast throws.
    View root = inflater.inflate(R.layout.bottom_sheet_mining_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningListBinding((LinearLayout) root);
  }
}
