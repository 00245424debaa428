/*
 * View binding for the match-3 toolbar layout. inflate builds the tree and hands its root to bind,
 * which finds five required children by id and constructs the holder. bind can also wrap an
 * already inflated view. Every lookup is checked, so a layout missing any of the five ids fails at
 * bind time instead of at first use.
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
 * View binding for layout_new_game_toolbar_match3 (the match-3 game's toolbar: close, share, sound and pause buttons and the title).
 */
public final class LayoutNewGameToolbarMatch3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView soundBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private LayoutNewGameToolbarMatch3Binding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView soundBtn, @NonNull ImageView shareBtn, @NonNull ImageView pauseBtn, @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.soundBtn = soundBtn;
    this.shareBtn = shareBtn;
    this.pauseBtn = pauseBtn;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGameToolbarMatch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGameToolbarMatch3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind needs.
    // Passing true would return the parent.
    View root = inflater.inflate(R.layout.layout_new_game_toolbar_match3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind gives the views built by inflate the same null checks as views bound
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static LayoutNewGameToolbarMatch3Binding bind(@NonNull View rootView) {
    // The checks run in field order, so the first missing id among closeBtn, soundBtn, shareBtn,
    // pauseBtn and tvGameTitle is the one reported.
    ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
    if (closeBtn == null) {
      // getResourceName turns the numeric id into a name of the form package:id/closeBtn, so the
      // error names the missing view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
    }
    ImageView soundBtn = rootView.findViewById(R.id.soundBtn);
    if (soundBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.soundBtn));
    }
    ImageView shareBtn = rootView.findViewById(R.id.shareBtn);
    if (shareBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shareBtn));
    }
    ImageView pauseBtn = rootView.findViewById(R.id.pauseBtn);
    if (pauseBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pauseBtn));
    }
    TextView tvGameTitle = rootView.findViewById(R.id.tvGameTitle);
    if (tvGameTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvGameTitle));
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new LayoutNewGameToolbarMatch3Binding((LinearLayout) rootView, closeBtn, soundBtn, shareBtn, pauseBtn, tvGameTitle);
  }
}
