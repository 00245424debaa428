/*
 * Holds direct references to the title, description and close button of the mining custom-upgrade
 * info sheet, so callers never have to search the view tree for them. Either inflate overload
 * builds the tree from the layout, attaches it to a parent if asked, and hands the root to the
 * private constructor. The constructor resolves each child once by id, and the public final fields
 * keep those references for the binding's whole life.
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
 * View binding for bottom_sheet_mining_custom_upgrade_info: the explainer's title, text and close button.
 */
public final class BottomSheetMiningCustomUpgradeInfoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.ImageView closeBtn;

  /**
   * Each child is looked up by id inside the given root, once, at construction; the references
   * never change afterwards.
   */
  private BottomSheetMiningCustomUpgradeInfoBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.titleText);
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.closeBtn = rootView.findViewById(R.id.closeBtn);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiningCustomUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiningCustomUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. The addView below does the
    // attaching, so attachToParent true needs a non-null parent, and the layout's root must be a
    // LinearLayout for the cast.
    View root = inflater.inflate(R.layout.bottom_sheet_mining_custom_upgrade_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetMiningCustomUpgradeInfoBinding((android.widget.LinearLayout) root);
  }
}
