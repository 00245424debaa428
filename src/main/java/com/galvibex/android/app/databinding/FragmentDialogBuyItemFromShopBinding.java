/*
 * Wraps an inflated shop purchase dialog and gives callers typed references to its five child
 * views. Either inflate overload builds the view tree and then hands it to bind. bind looks up
 * each view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Only then does it construct the holder, so a returned instance never has a null field.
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
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_buy_item_from_shop: the item's picture, name, what it gives, the buy (or, once bought, continue) button and the close button.
 */
public final class FragmentDialogBuyItemFromShopBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given view to LinearLayout, so the layout root must be
   * one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView buyBtn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentDialogBuyItemFromShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView itemImage, @NonNull TextView title, @NonNull TextView description, @NonNull TextView buyBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.itemImage = itemImage;
    this.title = title;
    this.description = description;
    this.buyBtn = buyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBuyItemFromShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBuyItemFromShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching: parent only supplies layout params,
    // and the caller's flag alone decides the addView below. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_buy_item_from_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBuyItemFromShopBinding bind(@NonNull View rootView) {
    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    ImageView itemImage = rootView.findViewById(R.id.itemImage);
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemImage));
    }
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView description = rootView.findViewById(R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description));
    }
    TextView buyBtn = rootView.findViewById(R.id.buyBtn);
    if (buyBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buyBtn));
    }
    return new FragmentDialogBuyItemFromShopBinding((LinearLayout) rootView, closeBtn, itemImage, title, description, buyBtn);
  }
}
