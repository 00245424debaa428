/*
 * Binds the shop sheet's six views and checks that they exist. bind finds each by id under the
 * given root and throws if any is missing, then passes them all to the private constructor.
 * inflate builds the tree from the layout, attaches it if asked and delegates to bind. A binding
 * can therefore come from fresh inflation or from a view tree that already exists, with the same
 * checks either way.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for bottom_sheet_shop: the shop items' list, the gem balance, the close button and the premium pass header.
 */
public final class BottomSheetShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout premiumContainer;

  /**
   * Named crossBtnView but typed UserBalanceActionBar; closeBtn is a separate ImageView.
   */
  @NonNull
  public final UserBalanceActionBar crossBtnView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView gemsText;

  /**
   * Only stores references. All lookups and checks happen in bind, which is the one place that
   * calls this.
   */
  private BottomSheetShopBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull FrameLayout premiumContainer, @NonNull UserBalanceActionBar crossBtnView, @NonNull ImageView closeBtn, @NonNull RecyclerView recyclerView, @NonNull TextView gemsText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.premiumContainer = premiumContainer;
    this.crossBtnView = crossBtnView;
    this.closeBtn = closeBtn;
    this.recyclerView = recyclerView;
    this.gemsText = gemsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind puts a freshly inflated tree through the same missing-view checks as an
    // existing one.
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first missing view. For example, a layout without
   * gemsText passes five checks and then throws with gemsText's resource name.
   */
  @NonNull
  public static BottomSheetShopBinding bind(@NonNull View rootView) {
    LoadingView loadingView = rootView.findViewById(R.id.loadingView);
    if (loadingView == null) {
      // getResourceName turns the numeric id into its full resource name, so the message names the
      // missing view rather than a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingView));
    }
    FrameLayout premiumContainer = rootView.findViewById(R.id.premiumContainer);
    if (premiumContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.premiumContainer));
    }
    UserBalanceActionBar crossBtnView = rootView.findViewById(R.id.crossBtnView);
    if (crossBtnView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.crossBtnView));
    }
    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    TextView gemsText = rootView.findViewById(R.id.gemsText);
    if (gemsText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gemsText));
    }
    // The root itself is not checked: it must be a LinearLayout, or this cast throws
    // ClassCastException after all six lookups succeed.
    return new BottomSheetShopBinding((LinearLayout) rootView, loadingView, premiumContainer, crossBtnView, closeBtn, recyclerView, gemsText);
  }
}
