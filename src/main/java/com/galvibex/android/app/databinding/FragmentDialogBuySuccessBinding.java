/*
 * Gives typed access to the four views of the purchase-success dialog. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves itemImage, textViewTitle,
 * textViewDescription and closeBtn in that order and throws on the first one missing, naming its
 * resource. Callers therefore get either a complete holder or an exception.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_buy_success: the bought item's picture, title and description and the close button.
 */
public final class FragmentDialogBuySuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a FrameLayout because bind casts the given view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final ImageView closeBtn;

  private FragmentDialogBuySuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImage, @NonNull TextView textViewTitle, @NonNull TextView textViewDescription, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.textViewTitle = textViewTitle;
    this.textViewDescription = textViewDescription;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to place
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. Attaching is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any inflated instance of this layout, for example one a fragment inflated
   * itself. Views with these ids are searched at any depth under it.
   */
  @NonNull
  public static FragmentDialogBuySuccessBinding bind(@NonNull View rootView) {
    ImageView itemImage = rootView.findViewById(R.id.itemImage);
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemImage));
    }
    TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
    if (textViewTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textViewTitle));
    }
    TextView textViewDescription = rootView.findViewById(R.id.textViewDescription);
    if (textViewDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textViewDescription));
    }
    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
    if (closeBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    return new FragmentDialogBuySuccessBinding((FrameLayout) rootView, itemImage, textViewTitle, textViewDescription, closeBtn);
  }
}
