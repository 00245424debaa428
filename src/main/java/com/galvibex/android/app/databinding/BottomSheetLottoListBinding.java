/*
 * Gives the lotto list sheet typed access to the views of bottom_sheet_lotto_list. inflate
 * inflates the layout, optionally attaches it, and passes the root to bind. bind looks up each
 * child by id and hands them all to the private constructor. bind can also be called on its own to
 * wrap a root that was inflated elsewhere.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for bottom_sheet_lotto_list: the lotto rows, the how-it-works link, the button
 * that opens the first lotto and the step overlay over them.
 */
public final class BottomSheetLottoListBinding implements ViewBinding {
  /**
   * The inflated layout's top view and the only view not found by id. getRoot returns it, and
   * every other field is looked up beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView howItWorksButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button binSticker;

  @NonNull
  public final LinearLayout winningLayout;

  @NonNull
  public final TextView stepText;

  /**
   * Private, so instances come only from bind, which passes in views it has already found.
   */
  private BottomSheetLottoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView howItWorksButton, @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Button binSticker, @NonNull LinearLayout winningLayout, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.howItWorksButton = howItWorksButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.binSticker = binSticker;
    this.winningLayout = winningLayout;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLottoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_lotto_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLottoListBinding bind(@NonNull View rootView) {
    return new BottomSheetLottoListBinding((FrameLayout) rootView, rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.howItWorksButton), rootView.findViewById(R.id.loadingView),
        rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.binSticker),
        rootView.findViewById(R.id.winningLayout), rootView.findViewById(R.id.stepText));
  }
}
