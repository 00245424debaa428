/*
 * View binding that inflates the download-failed dialog layout and resolves its title, image and
 * retry button by id. Both inflate methods end in bind, which looks up each child under the given
 * root, throws NullPointerException naming the resource when one is absent, and casts the root to
 * LinearLayout. The private constructor only stores the results, so a binding exists only once all
 * three views were found.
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
import com.galvibex.android.app.view.BezelImageView;

/**
 * View binding for layout_downloading_game_failed_dialog (a game screen's overlay dialog).
 */
public final class LayoutDownloadingGameFailedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView missionTitle;

  @NonNull
  public final BezelImageView missionImage;

  @NonNull
  public final ImageView tryAgainBtn;

  private LayoutDownloadingGameFailedDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView missionTitle, @NonNull BezelImageView missionImage, @NonNull ImageView tryAgainBtn) {
    this.rootView = rootView;
    this.missionTitle = missionTitle;
    this.missionImage = missionImage;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadingGameFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadingGameFailedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the view stays
    // detached. Attaching happens in addView below only when it is asked for, so the view that
    // reaches bind is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_downloading_game_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadingGameFailedDialogBinding bind(@NonNull View rootView) {
    TextView missionTitle = rootView.findViewById(R.id.missionTitle);
    if (missionTitle == null) {
      // The message uses getResourceName, so the failure shows the full id name rather than the
      // raw integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.missionTitle));
    }
    BezelImageView missionImage = rootView.findViewById(R.id.missionImage);
    if (missionImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.missionImage));
    }
    ImageView tryAgainBtn = rootView.findViewById(R.id.tryAgainBtn);
    if (tryAgainBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tryAgainBtn));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new LayoutDownloadingGameFailedDialogBinding((LinearLayout) rootView, missionTitle, missionImage, tryAgainBtn);
  }
}
