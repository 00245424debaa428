/*
 * Binds the gameplay toolbar layout. inflate inflates it detached, optionally adds it to the
 * parent, and passes the LinearLayout root to the private constructor, which resolves all eight
 * child views by id in one pass. There is no bind method, so inflate is the only way to obtain
 * this binding, and the fields keep those references for the binding's life.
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
 * View binding for layout_gameplay_game_toolbar: the mission progress, the mission-complete row, pause button and overlay, quest title, mission indicator and score.
 */
public final class LayoutGameplayGameToolbarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A ProgressBar whose range and value are left to callers; this binding sets neither.
   */
  @NonNull
  public final android.widget.ProgressBar missionProgress;

  @NonNull
  public final android.widget.FrameLayout noIncludedLayout;

  @NonNull
  public final android.widget.LinearLayout missionCompleteLayout;

  @NonNull
  public final android.widget.ImageView pauseBtn;

  @NonNull
  public final android.widget.TextView questTitle;

  @NonNull
  public final android.widget.ImageView missionIndicator;

  /**
   * A FrameLayout separate from pauseBtn; the binding links no behaviour between them.
   */
  @NonNull
  public final android.widget.FrameLayout pauseOverlay;

  @NonNull
  public final android.widget.TextView scoreText;

  private LayoutGameplayGameToolbarBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the whole tree under the root, so an id must be unique within the
    // layout for the intended view to be returned.
    this.missionProgress = rootView.findViewById(R.id.missionProgress);
    this.noIncludedLayout = rootView.findViewById(R.id.noIncludedLayout);
    this.missionCompleteLayout = rootView.findViewById(R.id.missionCompleteLayout);
    this.pauseBtn = rootView.findViewById(R.id.pauseBtn);
    this.questTitle = rootView.findViewById(R.id.questTitle);
    this.missionIndicator = rootView.findViewById(R.id.missionIndicator);
    this.pauseOverlay = rootView.findViewById(R.id.pauseOverlay);
    this.scoreText = rootView.findViewById(R.id.scoreText);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameplayGameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameplayGameToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gameplay_game_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutGameplayGameToolbarBinding((android.widget.LinearLayout) root);
  }
}
