/*
 * Gives typed access to the views of bottom_sheet_how_to_upload_photo: inflate creates the tree,
 * and the private constructor looks up the description and the two image buttons by id, once, so
 * later reads are plain field access.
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
 * View binding for bottom_sheet_how_to_upload_photo: the description and the close and send-photo buttons.
 */
public final class BottomSheetHowToUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as the app's TextViewWithImage, not TextView. The view at R.id.descriptionText in this
   * layout must be that class, or the constructor throws ClassCastException.
   */
  @NonNull
  public final com.galvibex.android.app.view.TextViewWithImage descriptionText;

  @NonNull
  public final android.widget.ImageView closeBtn;

  @NonNull
  public final android.widget.ImageView sendPhotoBtn;

  private BottomSheetHowToUploadPhotoBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.closeBtn = rootView.findViewById(R.id.closeBtn);
    this.sendPhotoBtn = rootView.findViewById(R.id.sendPhotoBtn);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowToUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowToUploadPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout's root, not parent, for the cast below.
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_how_to_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetHowToUploadPhotoBinding((android.widget.LinearLayout) root);
  }
}
